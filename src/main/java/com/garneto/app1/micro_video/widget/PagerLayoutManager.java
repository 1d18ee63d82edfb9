/*
 * Lays items out in a linear, non-reversed list and snaps each scroll to one page with a
 * PagerSnapHelper. The child attach listener reports every page that comes on screen and also
 * selects it when it is the only child. Detaching reports a release, with the direction taken from
 * the last scroll delta. An idle scroll state reports the snapped page as selected. The preload
 * manager is only stored here for other code to fetch.
 */
package com.garneto.app1.micro_video.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.micro_video.cache.PreloadManager;

/**
 * A one-page-at-a-time list (each item fills the screen and the list snaps to it), reporting
 * page events to an {@link OnViewPagerListener}.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    /**
     * Settles scrolling on one child at a time; it is attached only when the list has no fling
     * listener yet.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private PreloadManager preloadManager;
    /**
     * Last dy or dx passed to scrolling; zero or positive means moving toward later items, and it
     * decides isNext when a page detaches.
     */
    private int scrollDelta;
    private RecyclerView.OnChildAttachStateChangeListener childStateListener;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    public void setPreloadManager(PreloadManager preloadManager) {
        this.preloadManager = preloadManager;
    }

    public PreloadManager getPreloadManager() {
        return preloadManager;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A snap helper refuses to attach when another fling listener is already set, so it is
        // attached only when none is present.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(childStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                if (listener != null) {
                    listener.onPageAttached(child);
                    // A single child means the first page after layout, before any scroll, so it
                    // is selected here; later pages are selected when scrolling goes idle.
                    if (getChildCount() == 1) {
                        listener.onPageSelected(getPosition(child), getPosition(child) == getItemCount() - 1, child);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                if (listener != null) {
                    // With the last scroll at dy = 30 (toward later items), the page leaving the
                    // screen is released with isNext true.
                    listener.onPageReleased(scrollDelta >= 0, getPosition(child), child);
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removes the listener added on attach, so a later attach does not register it a second
        // time.
        if (childStateListener != null) {
            view.removeOnChildAttachStateChangeListener(childStateListener);
            childStateListener = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View snapped = snapHelper.findSnapView(this);
            if (snapped != null) {
                int position = getPosition(snapped);
                // The last page is at itemCount - 1, so with 10 items page 9 is reported with
                // isLast true.
                listener.onPageSelected(position, position == getItemCount() - 1, snapped);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before the scroll runs, so detach callbacks fired during this scroll see its
        // direction.
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
