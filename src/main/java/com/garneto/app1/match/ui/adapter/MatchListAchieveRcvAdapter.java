/*
 * Shows one achievement image per row, taken as a drawable resource id from each MatchAchieveData.
 */
package com.garneto.app1.match.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.MatchAchieveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 赛事库-历届成就item
 */
public class MatchListAchieveRcvAdapter extends BaseQuickAdapter<MatchAchieveData, BaseViewHolder> {

    public MatchListAchieveRcvAdapter(List<MatchAchieveData> data) {
        super(R.layout.w_d, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, MatchAchieveData item, int position) {
        ImageView ivItemAchieve = helper.getView(R.id.iv_item_achieve);
        // The id is applied as it is on every bind and replaces whatever image a recycled row
        // held.
        ivItemAchieve.setImageResource(item.getResId());
    }
}
