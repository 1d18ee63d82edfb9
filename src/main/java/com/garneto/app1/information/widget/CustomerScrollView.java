/*
 * Scroll view that takes a touch gesture away from its children once the finger has moved
 * vertically beyond the system touch slop since the press. Every constructor reads that slop from
 * ViewConfiguration for the view's context. onInterceptTouchEvent compares raw screen Y positions
 * against the point recorded on ACTION_DOWN.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustomerScrollView extends ScrollView {
    private int lastY;
    private int touchSlop;

    public CustomerScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // Takes over the touch stream once a drag moves farther than the touch slop.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates and an unchanged lastY measure the distance from the press
                // point. For example, a press at 400 and a move to 412 with a slop of 8 intercepts
                // the gesture.
                int y = (int) ev.getRawY();
                if (Math.abs(y - lastY) > touchSlop) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_DOWN:
                lastY = (int) ev.getRawY();
                break;
        }
        // Below the slop, and for other actions, the default ScrollView logic decides.
        return super.onInterceptTouchEvent(ev);
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    public CustomerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

}
