/*
 * Renders the statistics part of a lineup table with two row types. A type 1 row is a header whose
 * thirteen TextOrderView cells are rebuilt on each bind. Each cell carries its column index and
 * the funClick callback. The header item's orderIndex picks the one column that shows its
 * orderStatue; every other column gets status 1. Type 2 rows fill thirteen text views with a
 * player's rating, counts and market value, using "-" for missing values.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.LineupPlayer;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class MatchLibTeamDetailLineupRightAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {

    /**
     * Supplied by the constructor's caller and handed unchanged to every header cell; the adapter
     * never calls it itself.
     */
    Function2<Integer, Integer, Integer> funClick;

    public MatchLibTeamDetailLineupRightAdapter(@Nullable List<LineupPlayer> data, Function2<Integer, Integer, Integer> fun) {
        super(data);
        addItemType(1, R.layout.k_s0);
        addItemType(2, R.layout.k_si);
        funClick = fun;
    }


    /**
     * Writes "-" for null and toString() otherwise, so an Integer 3 shows as "3".
     */
    void setViewText(BaseViewHolder helper, int id, Object obj) {
        String strObj = "-";
        if (obj != null)
            strObj = obj.toString();
        ((TextView)helper.getView(id)).setText(strObj);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LineupPlayer item, int position) {
        if (item.getItemType() == 2) {
            // 评分
            Float rank = item.getRating();
            // The bands are tested from the top down, so only the highest one passed applies. 8.7
            // becomes "8.70" in #f5a623, and exactly 9.5 falls in the >8.5 band. Ratings of 6.5 or
            // below keep grey #666666. Html.fromHtml turns the font tags into coloured text.
            if (rank == null) {
                ((TextView)helper.getView(R.id.tv_1)).setText("-");
            } else {
                String rankStr = "<font color=#666666>" + String.format("%.2f", rank) + "</font>";
                if (rank > 9.5) {
                    rankStr = "<font color=#fd5b5b>" + String.format("%.2f", rank) + "</font>";
                } else if (rank > 8.5) {
                    rankStr = "<font color=#f5a623>" + String.format("%.2f", rank) + "</font>";
                } else if (rank > 7.5) {
                    rankStr = "<font color=#639ef0>" + String.format("%.2f", rank) + "</font>";
                } else if (rank > 6.5) {
                    rankStr = "<font color=#36c899>" + String.format("%.2f", rank) + "</font>";
                }
                ((TextView)helper.getView(R.id.tv_1)).setText(Html.fromHtml(rankStr));
            }
            // 进球
            setViewText(helper, R.id.tv_2, item.getGoals());
            // 助攻
            setViewText(helper, R.id.tv_3, item.getAssist());
            // 出场
            setViewText(helper, R.id.tv_4, item.getMatches());
            // 首发
            setViewText(helper, R.id.tv_5, item.getStarted());
            // 时间
            setViewText(helper, R.id.tv_6, item.getMinutesPlayed());
            // 黄牌
            setViewText(helper, R.id.tv_7, item.getYellow());
            // 红牌
            setViewText(helper, R.id.tv_8, item.getRed());
            // 射门
            setViewText(helper, R.id.tv_9, item.getTotalShots());
            // 传球
            setViewText(helper, R.id.tv_10, item.getPassesPercent());
            // 1v1成功
            setViewText(helper, R.id.tv_11, item.getTotalDuels());
            // 最佳
            setViewText(helper, R.id.tv_12, item.getMvp());
            // 身价/€
            String marketvalueStr = "-";
            // The value is formatted to one decimal. Any "€" in the unit is removed, since the
            // column title already carries "/€". For example 12.34 with unit "万€" shows as
            // "12.3万".
            if (item.getMarketvalue() != null)
                marketvalueStr = "" + String.format("%.1f", item.getMarketvalue());
            if (!TextUtils.isEmpty(item.getMarketvalueUnit()))
                marketvalueStr += item.getMarketvalueUnit().replace("€", "");
            ((TextView)helper.getView(R.id.tv_13)).setText(marketvalueStr);
        }


        if (item.getItemType() == 1) {
            String columns[] = {"评分", "进球", "助攻", "出场", "首发", "时间", "黄牌", "红牌", "射门", "传球%", "1V1成功", "最佳", "身价/€"};

            // Old cells are removed first because a recycled header view may still hold the cells
            // of an earlier bind; without this they would pile up on each rebind.
            ViewGroup layout = (LinearLayout) helper.getView(R.id.layout_container);
            layout.removeAllViews();

            // Every cell is 50 dp wide, so the thirteen columns span 650 dp.
            int width = DisplayUtil.dpToPxAlias(50f);

            if (item.getItemType() == 1) {
                for (int i = 0; i < columns.length; i++) {
                    TextOrderView textView = new TextOrderView(mContext);
                    textView.setWidth(width);
                    textView.setIndex(i);
                    // Only the column whose index equals the item's orderIndex gets the item's
                    // orderStatue.
                    if (i == item.getOrderIndex()) {
                        textView.setStatue(item.getOrderStatue());
                    } else {
                        textView.setStatue(1);
                    }
                    textView.setText(columns[i]);
                    textView.setFunClick(funClick);
                    // init is called last, once index, status, text and callback are set.
                    textView.init();
                    layout.addView(textView);
                }
            }
        }
    }

}
