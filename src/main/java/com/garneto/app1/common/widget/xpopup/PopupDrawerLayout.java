package com.garneto.app1.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the content of a side drawer popup.
 */
public class PopupDrawerLayout extends FrameLayout {

    public PopupDrawerLayout(Context context) {
        super(context);
    }

    public PopupDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
