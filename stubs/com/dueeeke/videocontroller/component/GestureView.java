package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the DKPlayer fork's swipe layer (seek, volume, brightness). Without a renderer
 * there is nothing to seek or show, so it stays hidden.
 */
public class GestureView extends ControlComponentView {

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isShownIn(int playState) {
        return false;
    }
}
