/*
 * A LinearLayout that keeps touches away from its children whenever it is not fully opaque, and
 * otherwise intercepts as usual.
 */
package com.garneto.app1.information.ui.personal.adapter.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class InterceptTouchEventLayout extends LinearLayout {
    public InterceptTouchEventLayout(Context context) {
        super(context);
    }

    public InterceptTouchEventLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchEventLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //非完全不透明时拦截子view的触摸事件
        if (getAlpha() != 1f){
            // Returning true sends this gesture's events to this layout's own onTouchEvent instead
            // of to its children.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
