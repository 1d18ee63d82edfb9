package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InfoFunctionView extends LinearLayout {

    public InfoFunctionView(Context context) {
        this(context, null);
    }

    public InfoFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
