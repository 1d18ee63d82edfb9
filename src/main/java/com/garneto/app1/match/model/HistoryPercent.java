/*
 * Mutable holder for one comparison row: every field is private with a plain getter and setter,
 * and nothing is computed or checked, so the caller fills in the values, percentages, colours and
 * flags before the row is used. Number-like values are kept as strings and passed through
 * unchanged.
 */
package com.garneto.app1.match.model;

/**
 * One comparison row of the history and recent data: the two sides' values and percentages, the
 * bar colours, and either a centre label or a centre selector ("str>num").
 */
public class HistoryPercent {
    /**
     * Label for the middle when the selector is not used; left and right hold each side's value as
     * text.
     */
    private String center;
    private String left;
    private String right;
    /**
     * Percentages are strings and are not parsed or checked here, so nothing makes the two sides
     * add up to any total, and formatting is left to the caller.
     */
    private String leftPercent;
    private String rightPercent;
    /**
     * Colour ints for the left bar; an unset colour stays 0, the int default, since no field has
     * an initial value.
     */
    private int leftStartColor;
    private int leftEndColor;
    private int rightStartColor;
    private int rightEndColor;
    /**
     * When true the row uses centerSelectStr and centerSelectNum in place of center; it defaults
     * to false, so the plain label is the default.
     */
    private boolean showCenterSelect;
    /**
     * The two parts of the str>num selector are kept in separate fields, so either can be changed
     * without rebuilding the other.
     */
    private String centerSelectStr;
    private String centerSelectNum;
    /**
     * Both flags default to false until set.
     */
    private boolean hideArrow;
    private boolean showValue;

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getLeftPercent() {
        return leftPercent;
    }

    public void setLeftPercent(String leftPercent) {
        this.leftPercent = leftPercent;
    }

    public String getRightPercent() {
        return rightPercent;
    }

    public void setRightPercent(String rightPercent) {
        this.rightPercent = rightPercent;
    }

    public int getLeftStartColor() {
        return leftStartColor;
    }

    public void setLeftStartColor(int leftStartColor) {
        this.leftStartColor = leftStartColor;
    }

    public int getLeftEndColor() {
        return leftEndColor;
    }

    public void setLeftEndColor(int leftEndColor) {
        this.leftEndColor = leftEndColor;
    }

    public int getRightStartColor() {
        return rightStartColor;
    }

    public void setRightStartColor(int rightStartColor) {
        this.rightStartColor = rightStartColor;
    }

    public int getRightEndColor() {
        return rightEndColor;
    }

    public void setRightEndColor(int rightEndColor) {
        this.rightEndColor = rightEndColor;
    }

    public boolean isShowCenterSelect() {
        return showCenterSelect;
    }

    public void setShowCenterSelect(boolean showCenterSelect) {
        this.showCenterSelect = showCenterSelect;
    }

    public String getCenterSelectStr() {
        return centerSelectStr;
    }

    public void setCenterSelectStr(String centerSelectStr) {
        this.centerSelectStr = centerSelectStr;
    }

    public String getCenterSelectNum() {
        return centerSelectNum;
    }

    public void setCenterSelectNum(String centerSelectNum) {
        this.centerSelectNum = centerSelectNum;
    }

    public boolean isHideArrow() {
        return hideArrow;
    }

    public void setHideArrow(boolean hideArrow) {
        this.hideArrow = hideArrow;
    }

    public boolean isShowValue() {
        return showValue;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }
}
