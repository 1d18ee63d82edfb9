/*
 * Binds schedule date rows that show either the date text or a date image, as item.isShowDateIv()
 * decides, and the selected state drives both.
 */
package com.garneto.app1.match.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.ScheduleDate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 赛事库-日期item
 */
public class MatchListDateRcvAdapter extends BaseQuickAdapter<ScheduleDate, BaseViewHolder> {

    public MatchListDateRcvAdapter(List<ScheduleDate> data) {
        super(R.layout.w_3, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ScheduleDate item, int position) {
        TextView tvItemScheduleDate = helper.getView(R.id.tv_item_schedule_date);
        tvItemScheduleDate.setText(item.getDateStr());
        tvItemScheduleDate.setSelected(item.isSelected());
        // The two views always get opposite visibility, so only one of them shows per row.
        helper.setVisible(R.id.tv_item_schedule_date, !item.isShowDateIv());
        helper.setVisible(R.id.iv_item_date, item.isShowDateIv());
        // The image is chosen on every bind, even while it is hidden, so a row that switches to
        // image mode already has the right drawable.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_item_date, R.drawable.n_yf);
        } else {
            helper.setImageResource(R.id.iv_item_date, R.drawable.n_yq);
        }
    }
}
