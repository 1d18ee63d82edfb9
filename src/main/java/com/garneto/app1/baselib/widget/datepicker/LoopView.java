package com.garneto.app1.baselib.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel of the date picker (year, month or day).
 */
public class LoopView extends NumberPicker {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
