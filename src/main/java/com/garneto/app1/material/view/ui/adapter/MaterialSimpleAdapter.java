/*
 * String tabs for a TabAdapter. getView inflates item_material_simple_tab and sets the tab text,
 * and setSelected copies the selection state onto both the text and the icon.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.widget.TabAdapter;
import com.garneto.app1.information.R;

public class MaterialSimpleAdapter extends TabAdapter<String> {
    @Override
    public View getView(int position,View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new view, using the context returned
        // by AppUtils.getContext.
        View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.item_material_simple_tab, parent, false);
        if (view != null) {
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(DefaultV.orEmpty(getItem(position)));
        }
        return view;
    }
    @Override
    public void setSelected(View itemView, boolean select, int position) {
        // A null view is ignored; the layout has to contain both tv and iv.
        if (itemView != null) {
            TextView tv = (TextView) itemView.findViewById(R.id.tv);
            ImageView iv = (ImageView) itemView.findViewById(R.id.iv);
            tv.setSelected(select);
            iv.setSelected(select);
        }
    }
}
