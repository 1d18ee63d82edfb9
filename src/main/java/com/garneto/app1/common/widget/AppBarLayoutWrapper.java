package com.garneto.app1.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The match header's AppBarLayout. While it is not activated (see CustomBehavior) it cannot be
 * dragged.
 */
public class AppBarLayoutWrapper extends AppBarLayout {

    public AppBarLayoutWrapper(Context context) {
        super(context);
        setActivated(true);
    }

    public AppBarLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setActivated(true);
    }
}
