/*
 * Every bind rebuilds the row's cells from scratch. Both item types share one row layout, and
 * convert empties its container and then adds fourteen views, each 56dp wide: TextOrderView
 * headers for type 1, or centred 11sp TextViews for a player. The header's sort marks come from
 * the item's orderIndex and orderStatue. Header taps go to funClick, the function passed to the
 * constructor.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.TeamDataPlayer;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.TextOrderView;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Scrolling part of a basketball team's player statistics, fourteen columns. The header row
 * (item type 1) marks the sorted column (orderStatue 2 descending, 3 ascending) and reports a tap
 * as (state, column); every other row shows one player's numbers, the shooting ones in percent.
 */
public class MatchLibTeamDetailDataRightAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {

    /**
     * Column labels in display order. Index i here lines up with index i of values(), so a new
     * column has to be added to both arrays.
     */
    private static final String[] TITLES = {"场次", "时间", "得分", "篮板", "助攻", "盖帽", "抢断", "失误", "犯规", "投篮",
            "三分", "罚球", "两双", "三双"};

    private final Function2<Integer, Integer, Integer> funClick;

    public MatchLibTeamDetailDataRightAdapter(List<TeamDataPlayer> data, Function2<Integer, Integer, Integer> funClick) {
        super(data);
        this.funClick = funClick;
        addItemType(1, R.layout.item_team_data_row);
        addItemType(0, R.layout.item_team_data_row);
    }

    /**
     * The three shooting columns append "%" to the made value as it is, with no division; a
     * fieldGoalsMade of 45 shows as "45%".
     */
    private static String[] values(TeamDataPlayer item) {
        return new String[]{String.valueOf(item.getMatches()), String.valueOf(item.getMinutesPlayed()),
                String.valueOf(item.getPoints()), String.valueOf(item.getRebounds()), String.valueOf(item.getAssists()),
                String.valueOf(item.getBlocks()), String.valueOf(item.getSteals()), String.valueOf(item.getTurnovers()),
                String.valueOf(item.getPersonalFouls()), item.getFieldGoalsMade() + "%", item.getThreePointersMade() + "%",
                item.getFreeThrowsMade() + "%", String.valueOf(item.getDoubleDoubles()), String.valueOf(item.getTripleDoubles())};
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataPlayer item, int position) {
        LinearLayout container = helper.getView(R.id.layout_container);
        // Rows are recycled, so the old cells are dropped first; without this each rebind would
        // append another fourteen cells.
        container.removeAllViews();
        int width = DisplayUtil.dpToPxAlias(56.0F);
        if (item.getItemType() == 1) {
            for (int i = 0; i < TITLES.length; i++) {
                TextOrderView title = new TextOrderView(mContext);
                title.setWidth(width);
                // Only the sorted column gets the item's state, and every other header is reset to
                // 1. For example, orderIndex 2 with orderStatue 3 marks the third column ascending
                // and leaves the rest at 1.
                title.setStatue(i == item.getOrderIndex() ? item.getOrderStatue() : 1);
                title.setIndex(i);
                title.setText(TITLES[i]);
                title.setFunClick(funClick);
                title.init();
                container.addView(title);
            }
            return;
        }
        for (String value : values(item)) {
            TextView cell = new TextView(mContext);
            cell.setWidth(width);
            cell.setTextSize(11.0F);
            cell.setGravity(Gravity.CENTER);
            cell.setText(value);
            container.addView(cell);
        }
    }
}
