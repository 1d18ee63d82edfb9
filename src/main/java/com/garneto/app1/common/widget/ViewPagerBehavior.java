/*
 * Coordinator behavior that claims a gesture once the finger has moved farther vertically than
 * horizontally since the down event. Any other case is left to the default Behavior handling.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewPagerBehavior extends CoordinatorLayout.Behavior {

    /**
     * Down position, kept between calls so each later move is compared against where the gesture
     * started.
     */
    private float downX;
    private float downY;
    public ViewPagerBehavior() {
    }

    public ViewPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent
            ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // For example, down at (100,100) and move to (110,130) gives 30 > 10, so the
                // gesture is intercepted. Equal deltas are not intercepted.
                if (Math.abs(moveY - downY) > Math.abs(moveX - downX)) {
                    return true;
                }
            default:
                break;
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }
}
