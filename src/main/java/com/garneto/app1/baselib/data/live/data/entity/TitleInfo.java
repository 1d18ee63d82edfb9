/*
 * Holds a name, an int resId and a desc. The no-arg constructor leaves these null and 0. desc has
 * no getter here, so it is stored but never read back.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class TitleInfo {
    private String name;
    private int resId;
    private String desc;

    public TitleInfo() {
    }

    public TitleInfo(String name, int resId, String desc) {
        this.name = name;
        this.resId = resId;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
