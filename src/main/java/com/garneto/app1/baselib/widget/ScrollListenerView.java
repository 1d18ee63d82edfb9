package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scrolling page of the account screen; its scroll is followed through
 * setOnScrollChangeListener.
 */
public class ScrollListenerView extends NestedScrollView {

    public ScrollListenerView(Context context) {
        super(context);
    }

    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
