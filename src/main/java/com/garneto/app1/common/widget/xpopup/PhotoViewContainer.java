/*
 * A FrameLayout with nothing added to it; the two constructors let it be built in code or inflated
 * from an XML layout.
 */
package com.garneto.app1.common.widget.xpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the pager of a picture viewer.
 */
public class PhotoViewContainer extends FrameLayout {

    public PhotoViewContainer(Context context) {
        super(context);
    }

    public PhotoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
