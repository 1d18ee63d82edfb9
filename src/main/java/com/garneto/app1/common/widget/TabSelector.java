/*
 * Lays out one equal-weight child per adapter item in a horizontal row and tracks a single
 * selected index. Each data change from the adapter rebuilds every tab through fill, which asks
 * the adapter for fresh views and reapplies the stored selection, so the index survives rebuilds.
 * Taps go through onTabClick, which either reports a repeat tap or selects and reports the new
 * tab.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of equal-width tabs from a TabAdapter; one is selected at a time. A tap selects the tab
 * and tells the OnItemClickListener.
 */
public class TabSelector<T> extends LinearLayout {

    public interface OnItemClickListener<T> {
        void onItem(T item, int index);

        /**
         * The current tab was tapped again.
         */
        default void onSelectedItem(T item, int index) {
        }
    }

    private TabAdapter<T> adapter;
    private OnItemClickListener<T> listener;
    /**
     * -1 matches no tab, so fill shows every tab unselected until a selection is made.
     */
    private int currentSelected = -1;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public TabSelector(Context context) {
        this(context, null);
    }

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(TabAdapter<T> adapter) {
        // The old adapter is unregistered so its later changes no longer rebuild this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    private void fill() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            // No view is reused: the convertView is always null, so each rebuild gets new tab
            // views.
            View view = adapter.getView(i, null, this);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> onTabClick(index));
            // Width 0 with weight 1 shares the row's width evenly, e.g. four tabs in 400 px get
            // 100 px each.
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            adapter.setSelected(view, i == currentSelected, i);
        }
    }

    private void onTabClick(int index) {
        // With no listener or adapter, a repeat tap falls through to setSelectItem, which restyles
        // the tabs and reports nothing.
        if (index == currentSelected && listener != null && adapter != null) {
            listener.onSelectedItem(adapter.getItem(index), index);
        } else {
            setSelectItem(index);
        }
    }

    /**
     * Selects the tab and tells the listener (even when it was already selected).
     */
    public void setSelectItem(int index) {
        setSelectItemNoAction(index);
        if (listener != null && adapter != null) {
            listener.onItem(adapter.getItem(index), index);
        }
    }

    /**
     * Selects the tab without telling the listener.
     */
    public void setSelectItemNoAction(int index) {
        currentSelected = index;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            adapter.setSelected(getChildAt(i), i == index, i);
        }
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public T getCurrentItem() {
        return adapter == null ? null : adapter.getItem(currentSelected);
    }
}
