/*
 * Watches touches passing through this layout and fires the listener once per gesture, as soon as
 * the finger has moved more than 10 pixels vertically from where it went down. Events are never
 * consumed, so children still get every touch.
 */
package com.garneto.app1.information.ui.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自定义 FrameLayout，纵向滑动超过阈值时回调一次
 */

public class ScrollFramelayout extends FrameLayout {
    private OnScollerListener onScollerListener;
    /**
     * Reset on each ACTION_DOWN, which limits the callback to one call per gesture.
     */
    private boolean hasScrolled;
    /**
     * Set only on ACTION_DOWN and not updated during moves, so distance is measured from the
     * gesture start. For example, with down at y=100, a move to 105 gives 5 (no call) and a later
     * move to 112 gives 12 (fires).
     */
    float mLastMotionY;

    public ScrollFramelayout(@NonNull Context context) {
        super(context);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollFramelayout(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction includes pointer-index bits, so secondary-pointer actions match neither case
        // and pass through untouched.
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                hasScrolled = false;
                mLastMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX();
                final float y = ev.getY();
                final float yDiff = Math.abs(y - mLastMotionY);

                // With no listener, nothing fires and hasScrolled stays false.
                if (yDiff > 10f && (onScollerListener != null && !hasScrolled)) {
                    hasScrolled = true;
                    onScollerListener.onScroll();
                }

                break;
        }
        // Always delegates to super, so this class only observes touches and does not change how
        // they are handled.
        return super.dispatchTouchEvent(ev);
    }

    public interface OnScollerListener {
        void onScroll();
    }

    public void setScollerListener(OnScollerListener onScollerListener) {
        this.onScollerListener = onScollerListener;
    }
}
