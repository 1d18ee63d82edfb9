/*
 * Binds option rows with the same row layout as the team-colored percent list. It shows the raw
 * left and right percent strings and the option name, and passes those strings to the
 * PercentLayout bar.
 */
package com.garneto.app1.match.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.OptionPercent;
import com.garneto.app1.match.widget.PercentLayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {

    public PercentListRcvAdapter(List<OptionPercent> data) {
        super(R.layout.x_i, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, OptionPercent item, int position) {
        helper.setText(R.id.tv_percent_left, item.getPercentA());
        helper.setText(R.id.tv_percent_right, item.getPercentB());
        helper.setText(R.id.tv_percent_center, item.getName());

        PercentLayout percentLayout = helper.getView(R.id.layout_percent);
        // No colors are set on the bar here, so it draws with whatever PercentLayout uses when
        // none are given.
        percentLayout.setPercents(item.getPercentA(), item.getPercentB());
    }
}
