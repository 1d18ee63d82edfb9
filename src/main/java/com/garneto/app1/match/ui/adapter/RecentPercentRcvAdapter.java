/*
 * Binds one row per HistoryPercent into layout w_5: two side labels, a RecentPercentLayout bar
 * between them, and a centre area. The centre shows either plain text or a selection label. Each
 * branch sets the visibility of both centre views, so a recycled row never keeps the previous
 * item's choice.
 */
package com.garneto.app1.match.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.HistoryPercent;
import com.garneto.app1.match.widget.RecentPercentLayout;

import org.jetbrains.annotations.NotNull;

public class RecentPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {

    public RecentPercentRcvAdapter() {
        super(R.layout.w_5);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HistoryPercent item, int position) {
        if (item == null) return;
        // With isShowValue the side labels show the raw left and right values, otherwise their
        // percent strings. The bar always gets the raw values plus the same flag.
        if (item.isShowValue()) {
            helper.setText(R.id.tv_item_left, item.getLeft());
            helper.setText(R.id.tv_item_right, item.getRight());
        } else {
            helper.setText(R.id.tv_item_left, item.getLeftPercent());
            helper.setText(R.id.tv_item_right, item.getRightPercent());
        }
        RecentPercentLayout recentPercentView = helper.getView(R.id.rpl_item_percent);
        recentPercentView.setLeftValue(item.getLeft());
        recentPercentView.setRightValue(item.getRight());
        recentPercentView.setShowValue(item.isShowValue());
        // The bar takes four colours, a start and end colour for the left side and then for the
        // right.
        recentPercentView.setGradientColors(item.getLeftStartColor(), item.getLeftEndColor(), item.getRightStartColor(), item.getRightEndColor());


        if (item.isShowCenterSelect()) {
            helper.setVisible(R.id.tv_item_center, false);
            helper.setVisible(R.id.ll_item_center_select, true);
            // The selection label joins the text and number with ">"; for example, text X and
            // number 2 give "X>2".
            helper.setText(R.id.tv_item_center_select, item.getCenterSelectStr() + ">" + item.getCenterSelectNum());
        } else {
            helper.setVisible(R.id.tv_item_center, true);
            helper.setVisible(R.id.ll_item_center_select, false);
            helper.setText(R.id.tv_item_center, item.getCenter());
        }
    }

}
