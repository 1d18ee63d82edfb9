package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class FlowTagLayout extends ViewGroup {

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
