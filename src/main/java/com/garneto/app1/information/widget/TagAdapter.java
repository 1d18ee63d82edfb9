/*
 * Holds its own copy of the items and shows each as a padded TextView with String.valueOf(item).
 * setData notifies observers, which is how a FlowTagLayout using this adapter learns to rebuild.
 */
package com.garneto.app1.information.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a {@link FlowTagLayout}: one text per item, its toString().
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> data = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        // Null clears the list; either way observers are told.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A passed-in TextView is reused with its text and padding overwritten; otherwise a new
        // one is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setText(String.valueOf(getItem(position)));
        // 6 dp sideways and half that vertically, e.g. 18 and 9 px at density 3.
        int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }
}
