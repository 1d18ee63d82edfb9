/*
 * Rebuilds all its children from a BaseTableAdapter each time fill runs: on a new adapter, a new
 * listener, and every change or invalidation the adapter reports. The head view, the empty view
 * and one view per row position are kept between rebuilds and passed back to the adapter to reuse,
 * so getView, getHeadView and getEmptyView may receive an earlier view or null.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A non-scrolling list of table rows from a BaseTableAdapter (vertical by default): the header
 * row, then every row, or the empty view when there are none. Rows are rebuilt whenever the
 * adapter's data changes, reusing the previous row views.
 */
public class TableList extends LinearLayout {

    private BaseTableAdapter adapter;
    private View headView;
    private View emptyView;
    private final List<View> rowViews = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public TableList(Context context) {
        this(context, null);
    }

    public TableList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseTableAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // Cached views came from the previous adapter, so they are dropped before the new one can
        // be handed them.
        headView = null;
        emptyView = null;
        rowViews.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    /**
     * Taps on a row report its position (the head and empty views are not rows).
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Refilling here attaches the new listener to rows already shown.
        fill();
    }

    public BaseTableAdapter getAdapter() {
        return adapter;
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        if (adapter.hasHeadView()) {
            headView = adapter.getHeadView(headView, this);
            if (headView != null) {
                addView(headView);
            }
        }
        int count = adapter.getCount();
        if (count == 0) {
            emptyView = adapter.getEmptyView(emptyView, this);
            if (emptyView != null) {
                addView(emptyView);
            }
            // Returning here keeps rowViews, so those row views can be reused when items come
            // back.
            return;
        }
        for (int i = 0; i < count; i++) {
            // Row i is offered the view last built for position i, or null past the end of the
            // cache.
            View old = i < rowViews.size() ? rowViews.get(i) : null;
            View row = adapter.getView(i, old, this);
            if (i < rowViews.size()) {
                rowViews.set(i, row);
            } else {
                rowViews.add(row);
            }
            if (row != null) {
                int position = i;
                if (onItemClickListener != null) {
                    // The item id is read from the adapter at tap time, not when the row was
                    // built.
                    row.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, position, adapter.getItemId(position)));
                }
                addView(row);
            }
        }
        // Trims cached views for positions beyond the current count, e.g. 5 cached views and 3
        // rows leave 3.
        while (rowViews.size() > count) {
            rowViews.remove(rowViews.size() - 1);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position, long id);
    }
}
