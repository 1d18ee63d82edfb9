/*
 * Fills a wheel with the 201 integers 1900 to 2100 on construction, so position p holds year 1900
 * + p, and the selection starts at position 0, which shows 1900.
 */
package com.garneto.app1.common.widget.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.garneto.app1.common.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the numbers 1900 to 2100.
 */
public class YearWheelView extends WheelView<Integer> {

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> values = new ArrayList<>();
        for (int i = 1900; i <= 2100; i++) {
            values.add(i);
        }
        setData(values);
    }
}
