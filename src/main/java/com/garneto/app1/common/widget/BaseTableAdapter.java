package com.garneto.app1.common.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Rows for a TableList: the usual adapter rows, plus an optional header row and a view shown
 * when there are no rows.
 */
public abstract class BaseTableAdapter extends BaseAdapter {

    private boolean hasHeadView;

    /**
     * Whether the table starts with getHeadView's row.
     */
    public boolean hasHeadView() {
        return hasHeadView;
    }

    public void setHasHeadView(boolean hasHeadView) {
        this.hasHeadView = hasHeadView;
    }

    public View getHeadView(View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Shown instead of the rows when getCount is 0; null shows nothing.
     */
    public View getEmptyView(View convertView, ViewGroup parent) {
        return null;
    }
}
