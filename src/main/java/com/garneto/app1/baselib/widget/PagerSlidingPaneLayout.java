/*
 * Limits which touches may open the SlidingPaneLayout. An optional listener is asked on every move
 * whether a slide is allowed. The start x is saved on down. A move then goes to the parent class
 * either unchanged or as a cancel copy, which makes the parent drop the gesture. The edge slop
 * from ViewConfiguration and a 20dp limit decide which start points get cancelled.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

/**
 * 支持滑动前监听的SlidingPaneLayout，用以实现侧滑模式
 */
public class PagerSlidingPaneLayout extends SlidingPaneLayout {

    private PreSlidingListener mPreSlidingListener = null;
    private float mEdgeSlop;
    /**
     * X of the last ACTION_DOWN in view coordinates, checked against the edge limits on each move.
     */
    private float mInitialMotionX;

    /**
     * 自定义滑动，支持滑动开关
     *
     * @param context
     */
    public PagerSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public PagerSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingPaneLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    public int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Example: 20dp at density 2.75 gives 20 * 2.75 + 0.5 = 55.5, which truncates to 55
        // pixels.
        return (int) (dpValue * scale + 0.5f);
    }

    public PreSlidingListener getPreSlidingListener() {
        return mPreSlidingListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction() is not masked, so only a plain down or move matches the cases below.
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();

                // With no listener mSlideAllowed is true. With a listener it holds the value of
                // isSlideAllowed().
                boolean mSlideAllowed = mPreSlidingListener == null ? true : mPreSlidingListener.isSlideAllowed();

                if (!mSlideAllowed){
                    // When slides are not allowed, a start more than 20dp from the left edge gets
                    // the gesture cancelled; a start within 20dp falls through to the normal
                    // intercept.
                    if (mInitialMotionX > dip2px(20)) { // 距离屏幕边缘20dp以内时才可滑动
                        MotionEvent newEv = MotionEvent.obtain(ev);
                        // Turning the copy into a cancel makes the parent class drop its drag
                        // tracking instead of starting a slide.
                        newEv.setAction(MotionEvent.ACTION_CANCEL);
                        return super.onInterceptTouchEvent(newEv);
                    }
                } else {
                    // When slides are allowed, the gesture is still cancelled if the pane is
                    // closed, the start lies past the edge slop, and a child under the finger can
                    // scroll by the distance moved, so that child keeps the swipe.
                    if (mInitialMotionX > mEdgeSlop && !isOpen() && canScroll(this, false, Math.round(x -
                            mInitialMotionX), Math.round(x), Math.round(y))) {
                        MotionEvent newEv = MotionEvent.obtain(ev);
                        newEv.setAction(MotionEvent.ACTION_CANCEL);
                        return super.onInterceptTouchEvent(newEv);
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public int px2dip(float pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Inverse of dip2px, rounded to the nearest dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public void setPreSlidingListener(PreSlidingListener preSlidingListener) {
        mPreSlidingListener = preSlidingListener;
    }

    /**
     * Asked on each intercepted move; false limits slides to touches that start within 20dp of the
     * left edge.
     */
    public interface PreSlidingListener {
        boolean isSlideAllowed();
    }



}
