package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose scroll offset is exact in pixels, from the heights of the
 * rows laid out so far, even when rows differ in height.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    private final SparseIntArray heights = new SparseIntArray();

    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                heights.put(getPosition(child), child.getHeight());
            }
        }
    }

    /**
     * Pixels scrolled past the top: the heights of the rows above the first shown one, plus how
     * far that one is scrolled off.
     */
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = findFirstVisibleItemPosition();
        View firstView = findViewByPosition(first);
        if (firstView == null) {
            return 0;
        }
        int offset = -(int) firstView.getY();
        for (int i = 0; i < first; i++) {
            offset += heights.get(i);
        }
        return offset;
    }
}
