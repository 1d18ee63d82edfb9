/*
 * Vertical LinearLayoutManager with plain scrollToPosition jumps turned off. Its smooth scrolls
 * run fast and end with the target item at the top edge.
 */
package com.garneto.app1.user.ui.areacode;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel. On a 480 dpi screen, 2/480 is about 0.0042, so 1000 pixels
            // come to about 4.2 ms.
            return 2.0f / displayMetrics.densityDpi;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the enclosing manager, which tells the scroller whether the target lies
            // before or after the visible items.
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

    }

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Because this does nothing, RecyclerView.scrollToPosition has no effect when this manager is
     * attached.
     */
    @Override
    public void scrollToPosition(int position) {
        // 不执行直接跳转
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
