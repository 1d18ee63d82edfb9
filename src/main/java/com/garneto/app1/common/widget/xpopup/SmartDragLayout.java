/*
 * A plain FrameLayout that BottomPopupView creates as its container; the second constructor lets
 * layouts inflate it.
 */
package com.garneto.app1.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the content of a bottom popup.
 */
public class SmartDragLayout extends FrameLayout {

    public SmartDragLayout(Context context) {
        super(context);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
