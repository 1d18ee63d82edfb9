package com.garneto.app1.common.widget.swiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The buttons of one side of a row's swipe menu, side by side.
 */
public class SwipeMenuView extends LinearLayout {

    public SwipeMenuView(Context context) {
        super(context);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
