/*
 * Fills a wheel with the integers 1 to 12 on construction, so position p holds month p + 1, and
 * the selection starts at position 0, which shows 1.
 */
package com.garneto.app1.common.widget.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.garneto.app1.common.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the numbers 1 to 12.
 */
public class MonthWheelView extends WheelView<Integer> {

    public MonthWheelView(Context context) {
        this(context, null);
    }

    public MonthWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> values = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            values.add(i);
        }
        setData(values);
    }
}
