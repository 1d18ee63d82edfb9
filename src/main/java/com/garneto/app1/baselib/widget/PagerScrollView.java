/*
 * ScrollView whose touch input can be switched off. While touchEnable is false, every event is
 * swallowed, so the view neither scrolls nor lets its children react.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 支持 是否可以设置触屏作用 的ScrollView
 */
public class PagerScrollView extends ScrollView {

    private boolean touchEnable = true;

    public PagerScrollView(Context context) {
        super(context);
    }

    public PagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getTouchEnable() {
        return touchEnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // True marks the event as handled, so the parent does not hand it to its own onTouchEvent
        // either.
        return getTouchEnable() ? super.dispatchTouchEvent(ev) : true;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }
}
