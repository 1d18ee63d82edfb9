/*
 * Renders a row of tab labels whose highlight follows each IndicatorBean's isSelect flag.
 * select(position) rewrites every flag and then redraws the whole list, so callers never set flags
 * one by one. Colours and drawables come through SkinCompatResources, so they follow the active
 * skin.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.score.R;

public class DataTabIndicatorAdapter extends BaseQuickAdapter<DataTabIndicatorAdapter.IndicatorBean, BaseViewHolder> {
    public static class IndicatorBean {
        public IndicatorBean(String tabName, Boolean isSelect) {
            this.tabName = tabName;
            this.isSelect = isSelect;
        }

        public String tabName;

        /**
         * This is a boxed Boolean that convert unboxes, so a bean built with null throws when its
         * row binds.
         */
        public Boolean isSelect;

    }

    public DataTabIndicatorAdapter() {
        super(R.layout.k_4t);
    }


    /**
     * Example: with three tabs, select(1) leaves the flags false, true, false; a position outside
     * the range clears every flag.
     */
    public void select(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = position == i;

        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, IndicatorBean item, int position) {
        TextView tvTab = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.tabName);

        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the previous tab's style.
        if (item.isSelect) {
            tvTab.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.o_f));
            tvTab.setTextColor(SkinCompatResources.getColor(mContext, R.color.white));
        } else {
            tvTab.setBackgroundColor(SkinCompatResources.getColor(mContext, R.color.transparent));
            tvTab.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_ffFAFAFA));
        }


    }
}
