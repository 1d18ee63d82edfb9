/*
 * A FrameLayout that never intercepts touches from its children and never consumes a touch that
 * reaches it. A touch on its bare area goes back to the views behind it, while its children still
 * get touches inside their own bounds.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 点击事件透传Layout 非点击区域可操作其他Viewholder
 */

public class PenetrateFrameLayout extends FrameLayout {

    public PenetrateFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PenetrateFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TouchEventListener touchEventListener = null;

    public void setTouchEventListener(TouchEventListener listener) {
        touchEventListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets touches that land on a child reach that child instead of this
        // layout.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes a touch on the layout's empty space back to the parent, which can
        // hand it to views underneath.
        return false;
    }

    public interface TouchEventListener {
        boolean dispatchTouchEvent(MotionEvent event);
    }
}
