/*
 * Lets the page-swipe gesture be turned on or off, while setCurrentItem keeps changing pages
 * either way.
 */
package com.garneto.app1.common.widget.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off (off by default); pages still change through
 * setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public boolean isScroll() {
        return scroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When swiping is off, both methods return false without running the ViewPager code, so
        // the pager neither takes nor tracks touches and they stay with its pages' views.
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }
}
