/*
 * Fills a wheel with the integers 1 to 31 on construction, so position p holds day p + 1; the list
 * doesn't change with the month, and the selection starts at 1.
 */
package com.garneto.app1.common.widget.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.garneto.app1.common.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the numbers 1 to 31.
 */
public class DayWheelView extends WheelView<Integer> {

    public DayWheelView(Context context) {
        this(context, null);
    }

    public DayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> values = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            values.add(i);
        }
        setData(values);
    }
}
