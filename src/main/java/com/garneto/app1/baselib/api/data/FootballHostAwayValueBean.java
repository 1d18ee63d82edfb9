/*
 * One host-versus-away comparison row: a description plus, per side, a percentage and a value
 * string, with three color ints. The three constructors fill differing subsets of these fields, so
 * any field a constructor skips keeps its default, null or 0.
 */
package com.garneto.app1.baselib.api.data;

public class FootballHostAwayValueBean {
    private float awayPercent;
    private String awayValue;
    private String des;
    private float hostPercent;
    private String hostValue;
    private int startColorLeft;
    private int startColorRight;
    private int endColorLeft;

    public FootballHostAwayValueBean() {
    }

    /**
     * Percent-only form: hostValue, awayValue and all three colors stay null or 0.
     */
    public FootballHostAwayValueBean(float hostPercent, String des, float awayPercent) {
        this.hostPercent = hostPercent;
        this.des = des;
        this.awayPercent = awayPercent;
    }

    /**
     * Argument order differs from field order: host percent and value, description, away percent
     * and value, then startColorLeft, endColorLeft and startColorRight; all three colors are int,
     * so swapping two of them still compiles and silently swaps the colors.
     */
    public FootballHostAwayValueBean(float hostPercent, String hostValue, String des, float awayPercent, String awayValue, int startColorLeft, int endColorLeft, int startColorRight) {
        this.hostPercent = hostPercent;
        this.hostValue = hostValue;
        this.des = des;
        this.awayPercent = awayPercent;
        this.awayValue = awayValue;
        this.startColorLeft = startColorLeft;
        this.endColorLeft = endColorLeft;
        this.startColorRight = startColorRight;
    }

    public float getAwayPercent() {
        return awayPercent;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getDes() {
        return des;
    }

    public float getHostPercent() {
        return hostPercent;
    }

    public String getHostValue() {
        return hostValue;
    }

    public int getStartColorLeft() {
        return startColorLeft;
    }

    public int getStartColorRight() {
        return startColorRight;
    }
}
