package com.garneto.app1.common.widget.swiperecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A row that holds its content and its swipe menus.
 */
public class SwipeMenuLayout extends FrameLayout {

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
