package com.garneto.app1.match.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.util.MatchUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MatchAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int matchType;

    public MatchAchieveRcvAdapter(int matchType, List<Integer> data) {
        super(R.layout.w_d, data);
        this.matchType = matchType;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Integer item, int position) {
        ImageView ivItemAchieve = helper.getView(R.id.iv_item_achieve);
        // The icon depends on both the adapter's matchType and the item value.
        int i = MatchUtil.getAchieveSmallIconRes(matchType, item);
        // Only a positive id is applied. Otherwise the image is cleared so a recycled row
        // does not show the image from an earlier bind.
        if (i > 0) {
            ivItemAchieve.setImageResource(i);
        } else {
            ivItemAchieve.setImageDrawable(null);
        }
    }
}
