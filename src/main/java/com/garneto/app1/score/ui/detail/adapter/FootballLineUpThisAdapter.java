/*
 * Registers the header layout for item types 3 and 4 and the player row layout for type 0. convert
 * branches on the item type: headers get only a title, and rows get their fields plus a
 * substitution string built by minutes.
 */
package com.garneto.app1.score.ui.detail.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.FootballLineupThisMatchData;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Players of one team, for this match (header type 3) or for the season (header type 4); every
 * other item is a player row: number, name, position, minutes played and when he came on or off.
 */
public class FootballLineUpThisAdapter extends BaseMultiItemQuickAdapter<FootballLineupThisMatchData, BaseViewHolder> {

    public FootballLineUpThisAdapter() {
        super(new ArrayList<>());
        addItemType(3, R.layout.item_football_lineup_this_head);
        addItemType(4, R.layout.item_football_lineup_this_head);
        addItemType(0, R.layout.item_football_lineup_this);
    }

    /**
     * Puts the mark before each minute and an apostrophe after it, e.g. mark "↑" with [46, 78]
     * gives "↑46'↑78'". A null or empty list gives an empty string.
     */
    private static String minutes(String mark, List<Integer> times) {
        StringBuilder text = new StringBuilder();
        if (times != null) {
            for (Integer time : times) {
                text.append(mark).append(time).append('\'');
            }
        }
        return text.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballLineupThisMatchData item, int position) {
        // Headers return early, so no player view ids are looked up on a header row.
        if (item.getItemType() == 3 || item.getItemType() == 4) {
            helper.setText(R.id.tv_title, item.getItemType() == 3 ? "本场" : "本赛季");
            return;
        }
        helper.setText(R.id.tv_number, item.shirtNumber);
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_position, item.position);
        // A null total shows "-"; otherwise 90 becomes "90'".
        helper.setText(R.id.tv_time, item.playTimeTotal == null ? "-" : item.playTimeTotal + "'");
        // On-marks always come before off-marks, e.g. up [60] and down [85] give "↑60'↓85'".
        helper.setText(R.id.tv_substitute, minutes("↑", item.upTimeList) + minutes("↓", item.downTimeList));
    }
}
