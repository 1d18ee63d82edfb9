package com.garneto.app1.common.widget;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs for a TabSelector: makes each tab's view and shows it selected or not.
 */
public abstract class TabAdapter<T> extends BaseAdapter {

    private final List<T> list = new ArrayList<>();

    public void setData(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shows the tab at position selected or not.
     */
    public abstract void setSelected(View itemView, boolean selected, int position);
}
