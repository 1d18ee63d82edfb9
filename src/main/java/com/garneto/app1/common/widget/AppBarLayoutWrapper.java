package com.garneto.app1.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The match header's AppBarLayout. While it is not activated (see CustomBehavior) it cannot be
 * dragged.
 */
public class AppBarLayoutWrapper extends AppBarLayout {
    private AppBarStateChangeListener stateChangeListener;

    public AppBarLayoutWrapper(Context context) {
        super(context);
        setActivated(true);
    }

    public AppBarLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setActivated(true);
    }

    /**
     * The one listener told of the header's offset and of it opening and collapsing.
     */
    public void setAppBarStateChangeListener(AppBarStateChangeListener listener) {
        if (stateChangeListener != null) {
            removeOnOffsetChangedListener(stateChangeListener);
        }
        stateChangeListener = listener;
        if (listener != null) {
            addOnOffsetChangedListener(listener);
        }
    }

    public abstract static class AppBarStateChangeListener extends com.garneto.app1.common.widget.AppBarStateChangeListener {
    }
}
