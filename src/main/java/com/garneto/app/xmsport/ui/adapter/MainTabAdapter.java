package com.garneto.app.xmsport.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneto.app.R;
import com.garneto.app.xmsport.entity.MainTab;
import com.garneto.app1.common.widget.TabAdapter;

/**
 * Bottom tabs of the main screen: each is a label with its tab's name, drawn in its selected
 * state while its tab is in.
 */
public class MainTabAdapter extends TabAdapter<MainTab> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_tab, parent, false);
        view.setText(getItem(position).getName());
        return view;
    }

    @Override
    public void setSelected(View itemView, boolean select, int position) {
        if (itemView != null) {
            itemView.setSelected(select);
        }
    }
}
