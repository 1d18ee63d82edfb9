/*
 * Tab adapter for a basketball ranking strip; each TabBean holds a label and a selected flag.
 * selected(position) clears every flag, sets one, records selectPosition and refreshes. getView
 * and setSelected both redraw through updateView.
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

public class BasketRankingTabAdapter extends TabAdapter<BasketRankingTabAdapter.TabBean> {

    public int selectPosition = 0;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so updateView always
        // binds a fresh layout.
        View view = LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.a_t, parent, false);
        updateView(view, position);
        return view;
    }


    public void selected(int position) {
        selectPosition = position;
        // Clearing every flag first leaves only the given position selected; position must be a
        // valid index.
        for (int i = 0; i < getList().size(); i++) {
            getList().get(i).isSelector = false;
        }
        getList().get(position).isSelector = true;
        notifyDataSetChanged();
    }

    @Override
    public void setSelected(View view, boolean isSelected, int pos) {
        if (view != null) {
            updateView(view, pos);
        }
    }

    public void updateView(View view, int pos) {
        if (view != null) {
            TextView mTvName = view.findViewById(R.id.tv_name);
            RelativeLayout rlBg = view.findViewById(R.id.rl_bg);

            // The label text and the background's selected state both follow the bean's isSelector
            // flag.
            mTvName.setText(DefaultV.defaultIfNullEmpty(getItem(pos).tabName));
            mTvName.setSelected(getItem(pos).isSelector);

            if (getItem(pos).isSelector) {
                rlBg.setSelected(true);
            } else {
                rlBg.setSelected(false);
            }
        }
    }

    public static class TabBean {
        public String tabName;
        public boolean isSelector;

        public TabBean(String tabName, boolean isSelector) {
            this.tabName = tabName;
            this.isSelector = isSelector;
        }
    }

}
