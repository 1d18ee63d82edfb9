package com.garneto.app1.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the content of a drop-down popup under its anchor.
 */
public class PartShadowContainer extends FrameLayout {

    public PartShadowContainer(Context context) {
        super(context);
    }

    public PartShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
