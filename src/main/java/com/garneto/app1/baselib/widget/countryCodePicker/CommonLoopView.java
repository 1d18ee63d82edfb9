package com.garneto.app1.baselib.widget.countryCodePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of texts, such as the countries of the area-code picker.
 */
public class CommonLoopView extends NumberPicker {

    public CommonLoopView(Context context) {
        super(context);
    }

    public CommonLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the texts, the first one selected; an empty list shows nothing.
     */
    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setValue(0);
        setWrapSelectorWheel(false);
    }
}
