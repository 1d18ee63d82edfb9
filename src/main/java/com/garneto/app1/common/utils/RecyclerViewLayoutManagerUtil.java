/*
 * Creates RecyclerView layout managers: vertical and horizontal linear ones that do not reverse
 * item order, a horizontal SmoothScrollLayoutManager, and a grid with a given span count.
 */
package com.garneto.app1.common.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garneto.app1.baselib.widget.SmoothScrollLayoutManager;

public class RecyclerViewLayoutManagerUtil {

    /**
     * 创建垂直方向的线性布局管理器
     */
    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }
    /**
     * 创建水平方向的线性布局管理器
     */
    public static LinearLayoutManager createHorizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
    /**
     * 创建水平方向的平滑滚动线性布局管理器
     */
    public static LinearLayoutManager createSmoothHorizontalLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(context);
        // This manager is built from the context alone, so the orientation is set afterwards.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return linearLayoutManager;
    }
    /**
     * 创建网格布局管理器
     */
    public static GridLayoutManager createGridLayoutManager(Context context,int spanCount) {
        // The two-argument constructor lays spans out vertically; a spanCount below 1 throws
        // IllegalArgumentException.
        return new GridLayoutManager(context,spanCount);
    }
}
