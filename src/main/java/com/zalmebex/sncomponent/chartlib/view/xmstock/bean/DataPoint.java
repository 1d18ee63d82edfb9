package com.zalmebex.sncomponent.chartlib.view.xmstock.bean;

import android.graphics.PointF;

/**
 * Data point used to draw a line chart
 */
public class DataPoint {

    // x coordinate of data point
    private String valueX;
    // y coordinate of data point
    private float valueY;
    // the relative point to draw on Canvas
    private PointF point;

    /**
     * The no-arg constructor leaves valueX and point null and valueY at 0, so set them before
     * drawing.
     */
    public DataPoint(){}

    /**
     * point is stored as passed, so later edits to that PointF show through getPoint().
     */
    public DataPoint(String valueX, float valueY, PointF point){
        this.valueX = valueX;
        this.valueY = valueY;
        this.point = point;
    }

    public PointF getPoint() {
        return point;
    }

    public String getValueX() {
        return valueX;
    }

    public float getValueY() {
        return valueY;
    }

    public void setPoint(PointF point) {
        this.point = point;
    }

    public void setValueX(String valueX) {
        this.valueX = valueX;
    }

    public void setValueY(float valueY) {
        this.valueY = valueY;
    }
}
