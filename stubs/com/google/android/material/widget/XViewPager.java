/*
 * Stand-in for the product's XViewPager (com.google.android.material.widget): its callers use it as
 * a plain ViewPager.
 */
package com.google.android.material.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class XViewPager extends ViewPager {

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
