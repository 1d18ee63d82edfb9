package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a list item that shows a single picture.
 */
public class SingleImageView extends FrameLayout {

    public SingleImageView(Context context) {
        this(context, null);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
