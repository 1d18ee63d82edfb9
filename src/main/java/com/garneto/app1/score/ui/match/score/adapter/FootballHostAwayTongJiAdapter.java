/*
 * Binds each FootballHostAwayValueBean to one row with a home and an away PercentLineView, their
 * value labels and a middle description. Both sides follow one rule: the bar's percent is set on
 * every bind, and its start color comes from the item only when the percent is above zero and the
 * value text is not "0.0". Otherwise the fixed color #f2f4f9 is used.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.FootballHostAwayValueBean;
import com.garneto.app1.baselib.widget.PercentLineView;
import com.garneto.app1.score.R;

/**
 * 足球-主客队统计对比
 */
public class FootballHostAwayTongJiAdapter extends BaseQuickAdapter<FootballHostAwayValueBean, BaseViewHolder> {

    public FootballHostAwayTongJiAdapter() {
        super(R.layout.k_4i);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballHostAwayValueBean item, int pos) {
        View layoutLeft = helper.itemView.findViewById(R.id.percentLineView_left);
        PercentLineView percentLineViewLeft = (PercentLineView) layoutLeft;
        percentLineViewLeft.setPercent(item.getHostPercent());
        // Both conditions must hold: a positive percent with the value "0.0" still takes the
        // fallback color.
        if (item.getHostPercent() > 0 && !"0.0".equalsIgnoreCase(item.getHostValue())) {
            percentLineViewLeft.setStartColor(item.getStartColorLeft());
        } else {
            int startColor = Color.parseColor("#f2f4f9");
            percentLineViewLeft.setStartColor(startColor);
        }
        helper.setText(R.id.tv_left_value, item.getHostValue());
        helper.setText(R.id.tv_score_type, item.getDes());

        View layoutRight = helper.itemView.findViewById(R.id.percentLineView_right);
        PercentLineView percentLineViewRight = (PercentLineView) layoutRight;
        percentLineViewRight.setPercent(item.getAwayPercent());

        if (item.getAwayPercent() > 0 && !"0.0".equalsIgnoreCase(item.getAwayValue())) {
            percentLineViewRight.setStartColor(item.getStartColorRight());
        } else {
            int startColor = Color.parseColor("#f2f4f9");
            percentLineViewRight.setStartColor(startColor);
        }
        helper.setText(R.id.tv_right_value, item.getAwayValue());


    }


}
