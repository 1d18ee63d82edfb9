/*
 * Turns a leftward drag, begun while the list is scrolled fully to its right end, into a sideways
 * shift of that list. onInterceptTouchEvent claims the gesture once the finger has moved more than
 * 10 px left. onTouchEvent then shifts the list left by half the finger's travel and updates a
 * NiceRefreshHeader's ready state. On release it hands the pull to the callback, or springs the
 * list back itself when there is none.
 */
package com.garneto.app1.common.widget.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.common.widget.refresh.refreshhead.NiceRefreshHeader;

/**
 * Holds a horizontal RecyclerView and lets it be pulled past its end (right side) to reveal a
 * header; letting go reports the pull distance to the RefreshCallBack and springs back after
 * finishRefresh.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /**
     * The fraction of the header's width the pull must reach before the header shows ready; at 1,
     * the pull must match the full width.
     */
    private static final float READY_FRACTION = 1f;

    private RecyclerView recyclerView;
    private View header;
    private RefreshCallBack callBack;
    private float downX;
    private float pull;
    private boolean pulling;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view shown in the pulled-open gap; side is RIGHT (1) for pulls past the list's end.
     */
    public void setRefreshHeader(View header, int side) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // 40 dp in pixels, e.g. 80 px at density 2.
        int width = (int) (40 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(width, LayoutParams.MATCH_PARENT,
                (side == LEFT ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL);
        // Index 0 puts the header first in drawing order, under any children added later.
        addView(header, 0, lp);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setRefreshCallback(RefreshCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Springs the list back into place.
     */
    public void finishRefresh() {
        if (recyclerView != null) {
            recyclerView.animate().translationX(0).setDuration(200).start();
        }
        pull = 0;
    }

    private boolean atEnd() {
        // False when no list is set; otherwise true once the list can't scroll any further toward
        // its right end.
        return recyclerView != null && !recyclerView.canScrollHorizontally(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Needs more than 10 px of movement left of the down point while the list is at
                // its end; pulling stays true until release, so later events go to onTouchEvent.
                if (downX - ev.getX() > 10 && atEnd()) {
                    pulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling || recyclerView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's leftward travel, never negative; e.g. 120 px left gives a 60
                // px shift.
                pull = Math.max(0, (downX - ev.getX()) / 2);
                recyclerView.setTranslationX(-pull);
                // The header is ready once the pull reaches its width; with an 80 px header the
                // finger must travel 160 px. A header not yet laid out (width 0) never shows
                // ready.
                if (header instanceof NiceRefreshHeader) {
                    ((NiceRefreshHeader) header).onPull(header.getWidth() > 0 && pull >= header.getWidth() * READY_FRACTION);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Truncated to whole pixels.
                long offset = (long) pull;
                if (callBack != null) {
                    // Both calls come back to back with the same offset; with a callback set, the
                    // list stays shifted until finishRefresh is called.
                    callBack.onRefreshStart(offset);
                    callBack.onRefreshComplete(offset);
                } else {
                    // With no callback, the list springs straight back.
                    finishRefresh();
                }
                return true;
            default:
                return true;
        }
    }
}
