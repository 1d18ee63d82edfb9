/*
 * Renders a tab strip of SelectorBean items in which only one tab is marked selected. Each tab
 * shows either a large or a small label, depending on that item's isSelector flag. selected()
 * moves the flag and redraws the whole strip, while setSelected() redraws a single view.
 */
package com.garneto.app1.baselib.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.widget.TabAdapter;

public class MatchLibTabAdapter extends TabAdapter<MatchLibSubTabAdapter.SelectorBean> {
    public int selectPosition = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call, because convertView is never reused.
        LayoutInflater inflater = LayoutInflater.from(AppUtils.getContext());
        View itemView = inflater.inflate(R.layout.i_5, parent, false);
        updateView(itemView, position);
        return itemView;
    }

    /**
     * Clears isSelector on every item and then sets it on the item at id, so exactly one item ends
     * up flagged. An id outside the list range throws.
     */
    public void selected(int id) {
        selectPosition = id;
        for (int j = 0; j < getList().size(); j++) {
            getList().get(j).isSelector = false;
        }
        getList().get(id).isSelector = true;
        notifyDataSetChanged();
    }

    @Override
    public void setSelected(View v, boolean newPos, int oldPos) {
        if (v != null) {
            updateView(v, oldPos);
        }
    }

    /**
     * The two labels are stacked and only one of them is shown. A selected item shows the large
     * label and a selected background; any other item shows the small label.
     */
    public void updateView(View v, int position) {
        RelativeLayout bg = v.findViewById(R.id.rl_bg);
        TextView text = v.findViewById(R.id.tv_name);
        TextView textSmall = v.findViewById(R.id.tv_name_small);
        text.setVisibility(View.INVISIBLE);
        textSmall.setVisibility(View.INVISIBLE);
        String name = getItem(position).tabName;
        text.setText(DefaultV.defaultIfNullEmpty(name));
        text.setSelected(getItem(position).isSelector);
        textSmall.setText(DefaultV.defaultIfNullEmpty(name));
        textSmall.setSelected(getItem(position).isSelector);
        if (getItem(position).isSelector) {
            text.setVisibility(View.VISIBLE);
            bg.setSelected(true);
        } else {
            textSmall.setVisibility(View.VISIBLE);
            bg.setSelected(false);
        }
        // Keeps selectPosition in step with the flagged item whenever that item is drawn,
        // including after its flag was changed outside selected().
        if (getItem(position).isSelector) {
            selectPosition = position;
        }
    }
}
