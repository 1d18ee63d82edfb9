/*
 * Shows one row per odds-change log entry. Each row has the home and away values, each in its own
 * color, the return rate followed by "%", and the update time formatted by TimeUtils.formatTime.
 */
package com.garneto.app1.match.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchOdsLogData;

import org.jetbrains.annotations.NotNull;

public class MatchOdsLogAdapter extends BaseQuickAdapter<MatchOdsLogData, BaseViewHolder> {

    public MatchOdsLogAdapter() {
        super(R.layout.p_3);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MatchOdsLogData item, int position) {
        if (item == null) {
            return;
        }
        position = helper.getAdapterPosition();

        TextView binTvOne = helper.getView(R.id.tv_index_home);
        TextView binTvTwo = helper.getView(R.id.tv_index_away);

        // The value is passed to setTextColor(int), which takes a packed color value rather than a
        // resource id.
        binTvOne.setTextColor(item.getHomeColorRes());
        binTvOne.setText(item.getHomeValue());

        binTvTwo.setTextColor(item.getAwayColorRes());
        binTvTwo.setText(item.getAwayValue());

        // Appends a percent sign to the rate value as it is, with no rounding.
        helper.setText(R.id.tv_index_reback, item.getReBack() + "%");
        helper.setText(R.id.tv_index_time, TimeUtils.formatTime(item.getUpdateTime()));
    }
}
