/*
 * Keeps the parent selection adapter's row binding, then only relabels the enter button. Status
 * "1" gets the "去看看" label, and every other status gets "进入".
 */
package com.garneto.app1.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.main.R;

import java.util.List;

/**
 * 预约主播
 */
public class AnchorReservationSelectAdapter extends AnchorSelectAdapter {

    public AnchorReservationSelectAdapter(@Nullable List<AnchorInfo2> data, String status) {
        super(data, status);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorInfo2 item, int position) {
        super.convert(holder, item, position);

        // status is the inherited value passed through the constructor, so all rows share one
        // label.
        if ("1".equals(status)) {
            // 未开赛
            holder.setText(R.id.tv_enter, "去看看");
        } else {
            holder.setText(R.id.tv_enter, "进入");
        }
    }
}
