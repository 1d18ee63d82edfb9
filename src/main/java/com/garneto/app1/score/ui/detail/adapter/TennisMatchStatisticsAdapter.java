package com.garneto.app1.score.ui.detail.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.entity.TennisMatchStatisticsUD;
import com.garneto.app1.score.R;

/**
 * Tennis statistics rows: the item's name between the host and guest values, each with its unit,
 * and bars that split the row's total between the two sides.
 */
public class TennisMatchStatisticsAdapter extends BaseQuickAdapter<TennisMatchStatisticsUD, BaseViewHolder> {

    public TennisMatchStatisticsAdapter() {
        super(R.layout.item_tennis_match_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, TennisMatchStatisticsUD item, int position) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_left, item.getLeft() + (item.getLeftUnit() == null ? "" : item.getLeftUnit()));
        helper.setText(R.id.tv_right, item.getRight() + (item.getRightUnit() == null ? "" : item.getRightUnit()));
        int total = item.getLeft() + item.getRight();
        ProgressBar left = helper.getView(R.id.pb_left);
        ProgressBar right = helper.getView(R.id.pb_right);
        left.setProgress(total == 0 ? 0 : item.getLeft() * 100 / total);
        right.setProgress(total == 0 ? 0 : item.getRight() * 100 / total);
    }
}
