/*
 * Binds each HistoryPercent row of a list: two percentage labels, a HistoryPercentLayout bar fed
 * with left and right values and four gradient colours, and a centre area that is either plain
 * text or a clickable selector. BaseQuickAdapter calls convert on every bind, so each branch
 * resets all the views it touches.
 */
package com.garneto.app1.match.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.HistoryPercent;
import com.garneto.app1.match.widget.HistoryPercentLayout;

import org.jetbrains.annotations.NotNull;

/**
 * 胜负比item
 */
public class HistoryPercentRcvAdapter extends BaseQuickAdapter<HistoryPercent, BaseViewHolder> {

    public HistoryPercentRcvAdapter(){
        super(R.layout.w_2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HistoryPercent item, int position) {
        if (null == item) {
            return;
        }
        helper.setText(R.id.tv_item_left, item.getLeftPercent());
        helper.setText(R.id.tv_item_right, item.getRightPercent());
        HistoryPercentLayout historyPercentLayout = helper.getView(R.id.hpl_item_percent);
        historyPercentLayout.setLeftValue(item.getLeft());
        historyPercentLayout.setRightValue(item.getRight());
        historyPercentLayout.setGradientColors(item.getLeftStartColor(), item.getLeftEndColor(), item.getRightStartColor(), item.getRightEndColor());
        // Both branches set both centre views and the bar mode, so a recycled row never keeps the
        // other mode's state. For example, a centerSelectStr of "A" and a centerSelectNum of 5
        // give "A>5".
        if (item.isShowCenterSelect()) {
            helper.setVisible(R.id.tv_item_center, false);
            helper.setVisible(R.id.ll_item_center_select, true);
            helper.setText(R.id.tv_item_center_select, item.getCenterSelectStr() + ">" + item.getCenterSelectNum());
            historyPercentLayout.setOnlyShowLeft(true);
        } else {
            helper.setVisible(R.id.tv_item_center, true);
            helper.setVisible(R.id.ll_item_center_select, false);
            helper.setText(R.id.tv_item_center, item.getCenter());
            historyPercentLayout.setOnlyShowLeft(false);
        }
        helper.setGone(R.id.iv_item_arrow, !item.isHideArrow());

        // This registers the selector as a child view, so its clicks reach the adapter's
        // item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.ll_item_center_select);
    }
}
