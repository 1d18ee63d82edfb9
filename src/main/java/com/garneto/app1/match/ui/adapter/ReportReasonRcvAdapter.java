/*
 * Lists report reasons in layout p_h, one text row each. Each item's selected flag is copied onto
 * the TextView's selected state, so state-dependent drawables or colours can mark the chosen
 * reason.
 */
package com.garneto.app1.match.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.ReportReason;

import org.jetbrains.annotations.NotNull;

public class ReportReasonRcvAdapter extends BaseQuickAdapter<ReportReason, BaseViewHolder> {

    public ReportReasonRcvAdapter() {
        super(R.layout.p_h);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ReportReason item, int position) {
        if (item == null) return;
        TextView tvReason = helper.getView(R.id.tv_item_reason);
        tvReason.setText(item.getReason());
        tvReason.setSelected(item.isSelected());
    }

}
