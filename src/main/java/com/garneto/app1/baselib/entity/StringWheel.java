/*
 * Wheel item holding a minute count, shown as minutes, whole hours, whole days or a permanent
 * label.
 */
package com.garneto.app1.baselib.entity;

import jsc.kit.wheel.base.IWheel;

public class StringWheel implements IWheel {

    public StringWheel(int text) {
        this.text = text;
    }

    //分钟
    private int text;

    @Override
    public String getShowText() {
        return format();
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }

    /**
     * Units truncate, e.g. 90 gives 1 hour and 2879 gives 1 day; Integer.MAX_VALUE is checked
     * before days, so it shows the permanent label.
     */
    private String format() {
        if (text < 60) {
            return text + "分钟";
        } else if (text < 60 * 24) {
            return (int) ((text * 1f / 60)) + "小时";
        } else if (text == Integer.MAX_VALUE) {
            return  "永久";
        } else {
            return (int) ((text * 1f / (60 * 24))) + "天";
        }
    }
}
