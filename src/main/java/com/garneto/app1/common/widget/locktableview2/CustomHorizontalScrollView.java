/*
 * A HorizontalScrollView that passes each scroll change to one optional listener. It sends itself
 * and the new offsets, so one listener shared by several views can tell them apart.
 */
package com.garneto.app1.common.widget.locktableview2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The sideways-scrolling part of a table; it tells a listener where it scrolled, so that other
 * parts can follow.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {
    private OnScrollChangeListener onScrollChangeListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after super, so the view's own scroll state is already updated. The old offsets are
        // not passed on.
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(this, l, t);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(CustomHorizontalScrollView view, int x, int y);
    }
}
