/*
 * Lets a child keep the touch until the drag runs mainly along an axis the layout manager can
 * scroll, and only then lets RecyclerView intercept. Down and pointer-down record one finger's id
 * and start point. When that finger lifts, tracking moves to another finger. On each move the
 * distance travelled is tested against the touch slop, which init() and setScrollingTouchSlop()
 * keep equal to RecyclerView's own threshold.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MixGestureRecyclerView extends RecyclerView {

    /**
     * Start point of the tracked finger, rounded to whole pixels; reset on down, pointer-down and
     * when the tracked finger lifts.
     */
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * A pointer id, not an index, because indices shift as fingers go down and up while ids stay
     * fixed.
     */
    private int mScrollPointerId;
    private int mTouchSlop;

    public MixGestureRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public MixGestureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MixGestureRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Both flags come from the layout manager, so one must be set before touch events arrive.
        boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
        boolean canScrollVertically = getLayoutManager().canScrollVertically();
        final int action = event.getActionMasked();
        final int actionIndex = event.getActionIndex();//得到多点触摸中索引值，由于event.getActionMasked()返回的是当前的action，与索引值无关

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = event.getPointerId(0);
                // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10.6 becomes
                // 11.
                mInitialTouchX = (int) (event.getX() + 0.5f);
                mInitialTouchY = (int) (event.getY() + 0.5f);
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                mScrollPointerId = event.getPointerId(actionIndex);
                mInitialTouchX = (int) (event.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (event.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_POINTER_UP:
                // If the tracked finger lifts, tracking moves to a remaining finger and its
                // position becomes the new start.
                if (event.getPointerId(actionIndex) == mScrollPointerId) {
                    // The other of two fingers is index 1 if the lifted one was 0, otherwise index
                    // 0.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    mScrollPointerId = event.getPointerId(newIndex);
                    mInitialTouchX = (int) (event.getX(newIndex) + 0.5f);
                    mInitialTouchY = (int) (event.getY(newIndex) + 0.5f);
                }
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                final int index = event.findPointerIndex(mScrollPointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (event.getX(index) + 0.5f);
                final int y = (int) (event.getY(index) + 0.5f);
                // Once RecyclerView is already dragging, the axis test is skipped.
                if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    // Example: with slop 8 on a horizontal list, dx 20 and dy 5 pass; dx 20 and dy
                    // 25 fail, so the child keeps the touch.
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        startScroll = true;
                    }
                    // If the test fails, super is not called at all, so RecyclerView's own
                    // tracking does not see this move.
                    return startScroll && super.onInterceptTouchEvent(event);
                }
                return super.onInterceptTouchEvent(event);
            default:
                return super.onInterceptTouchEvent(event);
        }

    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }

        // Only the two known constants change mTouchSlop; any other value leaves it as it was.
        super.setScrollingTouchSlop(slopConstant);
    }


}
