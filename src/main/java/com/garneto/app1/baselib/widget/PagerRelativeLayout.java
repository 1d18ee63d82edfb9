/*
 * RelativeLayout whose touch input can be switched off. While touchEnable is false,
 * dispatchTouchEvent reports each event as consumed without passing it on.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout支持是否可以设置触屏作用
 */
public class PagerRelativeLayout extends RelativeLayout {

    private boolean touchEnable = true;

    public PagerRelativeLayout(Context context) {
        super(context);
    }

    public PagerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getTouchEnable() {
        return touchEnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true while disabled keeps events from the children and tells the parent they
        // were handled.
        return getTouchEnable() ? super.dispatchTouchEvent(ev) : true;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }
}
