/*
 * Wheel item that shows its string unchanged; getText substitutes an empty string for null, while
 * getShowText returns null as is.
 */
package com.garneto.app1.baselib.entity;

import androidx.annotation.Nullable;

import jsc.kit.wheel.base.IWheel;

public class TimeStringWheel implements IWheel {

    public TimeStringWheel(String text) {
        this.text = text;
    }
   private String text ;

    @Override
    public String getShowText() {
        return text;
    }

    public String getText() {
        return text==null?"" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Delegates to Object.equals, so equality is identity, not matching text.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }
}
