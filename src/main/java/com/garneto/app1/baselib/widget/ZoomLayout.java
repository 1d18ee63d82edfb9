package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its content at one of two sizes: the normal size, or zoomed in by a quarter.
 */
public class ZoomLayout extends FrameLayout {

    private static final float ZOOM = 1.25f;

    public ZoomLayout(Context context) {
        super(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void scale(float factor) {
        setPivotX(0);
        setPivotY(0);
        animate().scaleX(factor).scaleY(factor).setDuration(200).start();
    }

    public void zoomIn() {
        scale(ZOOM);
    }

    public void zoomOut() {
        scale(1f);
    }
}
