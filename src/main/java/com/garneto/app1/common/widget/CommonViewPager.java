/*
 * Wraps ViewPager so one flag can stop page swiping: while canScroll is false, both touch handling
 * and the interception of child touches report false, so drags and flings never change the page.
 */
package com.garneto.app1.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screens' ViewPager; swiping can be turned off with setCanScroll (on by default).
 */
public class CommonViewPager extends ViewPager {

    private boolean canScroll = true;

    public CommonViewPager(Context context) {
        super(context);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Refusing interception leaves touches with the pages' own views, so their taps and
        // scrolls still work when swiping is off.
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
