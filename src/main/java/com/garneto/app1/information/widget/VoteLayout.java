package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VoteLayout extends LinearLayout {

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
