/*
 * Draws a header view that is not a list child over the top rows, placed and filled for whichever
 * row is first visible. The list registers itself as its own scroll listener, so every scroll and
 * every layout runs configureHeaderView. onMeasure sizes the header, onLayout places it at the
 * top, configureHeaderView may shift it up, and dispatchDraw paints it after the rows only when
 * the last configure left it visible.
 */
package com.garneto.app1.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the title of the group at the top pinned above the list. The
 * adapter says, per position, whether the pinned title is hidden, shown, or being pushed up by
 * the next group, and fills it in.
 */
public class StickyExpandListview extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface HeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Called for the flat row at the top; childPosition is -1 when that row is a group row.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * position is the flat list position of the top row, beside its group and child.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int position);
    }

    private HeaderAdapter headerAdapter;
    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public StickyExpandListview(Context context) {
        super(context);
        // The scroll listener is this view itself; another setOnScrollListener call replaces it
        // and the header stops following scrolls.
        setOnScrollListener(this);
    }

    public StickyExpandListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setHeaderView(View view) {
        headerView = view;
        if (view != null) {
            // Width matches the list and height wraps its content, so onMeasure gives it the
            // list's width.
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // For adapters without HeaderAdapter this is null and configureHeaderView returns at once
        // without touching the header.
        headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // Measured with the list's own specs after the list itself, so the sizes used by
            // onLayout are current.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            // Starts at the top; configureHeaderView then decides whether it shows and whether it
            // moves up.
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /**
     * Places and fills the pinned title for the row at the top of the list.
     */
    private void configureHeaderView(int position) {
        if (headerView == null || headerAdapter == null) {
            return;
        }
        // The flat position is turned into a packed value, then split into group and child.
        long packed = getExpandableListPosition(position);
        int group = getPackedPositionGroup(packed);
        int child = getPackedPositionChild(packed);
        int state = headerAdapter.getHeaderState(group, child);
        if (state == HeaderAdapter.PINNED_HEADER_GONE) {
            headerVisible = false;
            return;
        }
        headerAdapter.configureHeader(headerView, group, child, position);
        int y = 0;
        // Pushed up: when the first row's bottom is above the header's height, the header slides
        // up by the gap. Example: header 60 px, first row bottom at 40 gives y = -20, so the
        // header spans -20 to 40.
        if (state == HeaderAdapter.PINNED_HEADER_PUSHED_UP) {
            View first = getChildAt(0);
            if (first != null && first.getBottom() < headerHeight) {
                y = first.getBottom() - headerHeight;
            }
        }
        // Laid out again only when its top changes, avoiding a layout pass on every scroll step.
        if (headerView.getTop() != y) {
            headerView.layout(0, y, headerWidth, headerHeight + y);
        }
        headerVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the rows so it covers them.
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView(firstVisibleItem);
    }
}
