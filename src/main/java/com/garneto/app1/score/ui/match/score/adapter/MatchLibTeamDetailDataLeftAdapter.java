package com.garneto.app1.score.ui.match.score.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.TeamDataPlayer;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.basketball.BasketBallPlayerDetailActivity;

import java.util.List;

/**
 * Fixed left column of a basketball team's player statistics: the header (item type 1), then one
 * player per row, opening the player's page on a tap.
 */
public class MatchLibTeamDetailDataLeftAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {

    public MatchLibTeamDetailDataLeftAdapter(List<TeamDataPlayer> data) {
        super(data);
        addItemType(1, R.layout.item_team_data_player_head);
        addItemType(0, R.layout.item_team_data_player);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataPlayer item, int position) {
        if (item.getItemType() == 1) {
            return;
        }
        helper.setText(R.id.tv_name, item.getPlayerName());
        helper.setText(R.id.tv_number, item.getShirtNumber() == null ? "" : "#" + item.getShirtNumber());
        helper.itemView.setOnClickListener(v ->
                BasketBallPlayerDetailActivity.startInstance(mContext, String.valueOf(item.getPlayerId()), true));
    }
}
