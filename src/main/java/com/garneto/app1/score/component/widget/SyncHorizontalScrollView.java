/*
 * A HorizontalScrollView that copies its scroll position to another view and decides, on each
 * touch move, whether its parent may intercept. Horizontal drags keep the gesture unless the
 * content is already at the edge being pulled toward, in which case the parent may take it;
 * vertical drags are released to the parent.
 */
package com.garneto.app1.score.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * Set by setScrollView; receives every scroll offset of this view in onScrollChanged.
     */
    private View syncView;

    private static final String TAG = "HorizontalScrollView";

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float startX,startY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocks the parent at once, so it cannot take the gesture before the direction is
                // known. The down point is the origin for every later move.
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = ev.getX();
                startY = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                ev.getRawX();
                float distanceX = x - startX;
                float distanceY = y - startY;
                // Distances are measured from the down point, not the last move. At scroll 0, a
                // leftward drag still scrolls this view, so it is kept, while a rightward drag is
                // released to the parent; at maxScrollX the reverse applies.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    //横向
                    float scareX = getScrollX();
                    // Requires a child view; the limit is the child's width minus this view's
                    // width, for example 1200 - 800 = 400.
                    int maxScrollX = getChildAt(0).getMeasuredWidth()-getMeasuredWidth();
                    Log.w(TAG, "dispatchTouchEvent: scareX = "+scareX+",maxScrollX = "+maxScrollX+",distanceX = "+distanceX);
                    if (scareX==0){
                        if (distanceX<0){
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }else if (scareX==maxScrollX){
                        if (distanceX>0){
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else {
                    //纵向
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                lastScroll = this.getScrollX();
                break;
        }

        // The event always reaches the normal HorizontalScrollView handling, whatever was decided
        // for the parent.
        return super.dispatchTouchEvent(ev);
    }

    public void setScrollView(View syncView){
        this.syncView = syncView;
    }

    private int lastScroll;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards both offsets to syncView through scrollTo, so the two views stay aligned.
        if (syncView!=null){
            syncView.scrollTo(l, t);
        }

    }
}
