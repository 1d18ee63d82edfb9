package com.garneto.app1.information.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InfoDetailUserFollowView extends LinearLayout {

    public InfoDetailUserFollowView(Context context) {
        this(context, null);
    }

    public InfoDetailUserFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
