/*
 * Extends SlidingTabLayout so tab indicators can be drawables: one under the current tab and
 * another under every other tab. The setViewPager overload reads the tab titles from the pager's
 * adapter. setGradientIndicatorDrawable also makes the library's own indicator transparent. onDraw
 * draws the drawables after the library has drawn, at the bottom of the view inside its padding.
 * setOnTabSelectListener passes the library's tab callbacks on to the baselib listener.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Sliding tabs whose indicators are drawables: one under the current tab, another under each
 * of the others. It also takes the baselib tab listener.
 */
public class ScoreInfoTabLayout extends SlidingTabLayout {

    private Drawable selectDrawable;
    private Drawable unSelectDrawable;

    public ScoreInfoTabLayout(Context context) {
        // Calls the two-argument super constructor directly with null attributes.
        super(context, null);
    }

    public ScoreInfoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the tab titles from the pager's adapter.
     */
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        // A pager without an adapter gives no titles.
        String[] titles = new String[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty string.
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(vp, titles);
    }

    public void setGradientIndicatorDrawable(Drawable drawable) {
        selectDrawable = drawable;
        // Makes the library's own indicator invisible so it does not show under the drawable.
        setIndicatorColor(Color.TRANSPARENT);
        invalidate();
    }

    public void setUnSelectIndicatorDrawable(Drawable drawable) {
        unSelectDrawable = drawable;
        invalidate();
    }

    /**
     * Wraps the baselib listener in the library's listener type and passes select and reselect on
     * unchanged.
     */
    public void setOnTabSelectListener(final com.garneto.app1.baselib.widget.tab.OnTabSelectListener listener) {
        setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                listener.onTabSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                listener.onTabReselect(position);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing extra is drawn if neither drawable is set or the first child is not a view group
        // holding the tabs.
        if ((selectDrawable == null && unSelectDrawable == null) || getChildCount() == 0
                || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        int defaultHeight = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // If only one of the two drawables is set, tabs in the other state get no indicator.
            Drawable d = i == getCurrentTab() ? selectDrawable : unSelectDrawable;
            if (d == null) {
                continue;
            }
            View tab = tabs.getChildAt(i);
            // Falls back to a third of the tab's width and 3dp of height when the drawable has no
            // intrinsic size. A 120px tab gets a 40px indicator placed 40px in from the tab's
            // left.
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : tab.getWidth() / 3;
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : defaultHeight;
            // Adding the container's left to the tab's left turns the tab's position into this
            // view's coordinates.
            int left = tabs.getLeft() + tab.getLeft() + (tab.getWidth() - w) / 2;
            // The indicator sits on the bottom padding line, not on the view's outer edge.
            int bottom = getHeight() - getPaddingBottom();
            d.setBounds(left, bottom - h, left + w, bottom);
            d.draw(canvas);
        }
    }
}
