/*
 * Computes Bezier control points for drawing a smooth curve through an ordered list of points. It
 * also has a small helper that returns a list's last element, or null when the list is empty.
 */
package com.garneto.app1.score.util

import android.graphics.PointF

object PointCalculateUtil {

    /**
     * 计算贝塞尔曲线的控制点
     */
    fun calculateControlPoint(pointList: List<PointF>): List<PointF>? {
        val mResultList: MutableList<PointF> = mutableListOf()
        mResultList.clear()
        // Fewer than two points gives null. Otherwise n points yield 2n-2 control points: one
        // after the first point, two around each middle point, and one before the last point.
        if (pointList.size <= 1) return null
        pointList.forEachIndexed { index, pointF ->
            val smooth = 0.6f
            // Each control point sits at 60 percent of the horizontal gap to the neighbouring
            // point, set by smooth.
            when (index) {
                // 第一个点
                0 -> {
                    val nextPointF = pointList[index + 1]
                    val controlX: Float = (nextPointF.x - pointF.x) * smooth + pointF.x
                    val controlY: Float = pointF.y
                    mResultList.add(PointF(controlX, controlY))
                }
                // 最后一个点
                pointList.size - 1 -> {
                    val lastPointF = pointList[index - 1]
                    val controlX: Float = pointF.x - (pointF.x - lastPointF.x) * smooth
                    val controlY: Float = pointF.y
                    mResultList.add(PointF(controlX, controlY))
                }
                // 中间点
                else -> {
                    val lastPointF = pointList[index - 1]
                    val nextPointF = pointList[index + 1]
                    // Both middle controls lie on one line through the point with the slope
                    // between its two neighbours, so the curve's direction is continuous there.
                    // Example with (0,0), (10,10), (20,0): k is 0 and b is 10, giving (4,10) and
                    // (16,10). The first point gives (6,0) and the last gives (14,0).
                    val k = (nextPointF.y - lastPointF.y) / (nextPointF.x - lastPointF.x)
                    val b = pointF.y - k * pointF.x
                    run {
                        // 添加第1个控制点
                        val controlX: Float = pointF.x - (pointF.x - lastPointF.x) * smooth
                        val controlY: Float = k * controlX + b
                        mResultList.add(PointF(controlX, controlY))
                    }
                    run {
                        // 添加第2个控制点
                        val controlX: Float = (nextPointF.x - pointF.x) * smooth + pointF.x
                        val controlY: Float = k * controlX + b
                        mResultList.add(PointF(controlX, controlY))
                    }
                }
            }
        }
        return mResultList
    }

    fun <T> getListLastBean(list: List<T>): T? {
        return list.lastOrNull()
    }
}
