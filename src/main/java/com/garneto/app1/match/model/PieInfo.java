/*
 * Holds the left and right values for a pie split into two halves, plus an optional array of
 * colors for those halves. The values are kept raw and passed through DefaultV.defaultZero only
 * when read.
 */
package com.garneto.app1.match.model;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.common.utils.DefaultV;

/**
 * 选项占比
 */
public class PieInfo {
    @SerializedName("leftValue")
    private String leftValue;
    @SerializedName("rightValue")
    private String rightValue;
    //显示左半圆和右半圆颜色数组
    private int[] color;

    /**
     * Returns the array as stored, or null when neither setColor nor the three-argument
     * constructor supplied one.
     */
    public int[] getColor() {
        return color;
    }

    /**
     * The raw field is kept as given; defaulting happens only here and in getRightValue.
     */
    public String getLeftValue() {
        return DefaultV.defaultZero(leftValue);
    }

    public String getRightValue() {
        return DefaultV.defaultZero(rightValue);
    }

    public void setColor(int[] color) {
        this.color = color;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public PieInfo() {
    }

    public PieInfo(String leftValue, String rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public PieInfo(String leftValue, String rightValue, int[] color) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.color = color;
    }
}
