package com.zalmebex.sncomponent.chartlib.view.bean;

/**
 * One part of a pie chart: its value and its name.
 */
public class PieChartBean {

    private float num;
    private String name;

    public PieChartBean(float num, String name) {
        this.num = num;
        this.name = name;
    }

    public float getNum() {
        return num;
    }

    public String getName() {
        return name;
    }
}
