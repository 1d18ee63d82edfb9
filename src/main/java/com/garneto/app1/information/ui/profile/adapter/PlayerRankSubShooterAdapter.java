/*
 * Binds a ranking list of MatchPlayerBean rows. Each row shows its rank, player name, team name,
 * and appearances with either goals or assists. statType, set from outside through setStatType,
 * decides which second stat is shown.
 */
package com.garneto.app1.information.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.profile.data.MatchPlayerBean;

public class PlayerRankSubShooterAdapter extends BaseQuickAdapter<MatchPlayerBean, BaseViewHolder> {

    private String statType;//1 射手/助攻


    public PlayerRankSubShooterAdapter() {
        super(R.layout.k_zl);
    }

    /**
     * Only rows bound after this call use the new type. Rows already on screen change once the
     * adapter rebinds them.
     */
    public void setStatType(String statType) {
        this.statType = statType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchPlayerBean item, int pos) {

        MultTextView mtPlayerRanShooterInfo = (MultTextView) helper.getView(R.id.mtPlayerRanShooterInfo);
        // The rank is the list position plus one, so position 0 shows "1". The data must already
        // be sorted in ranking order.
        helper.setText(R.id.tvPos, String.valueOf(pos + 1));
        helper.setText(R.id.tvName, item.playerName);
        helper.setText(R.id.tvTeam, item.teamName);
        // The match ignores case. Any other value, including null before setStatType is called,
        // shows assists instead of goals.
        if ("1".equalsIgnoreCase(statType)) {
            mtPlayerRanShooterInfo.setTexts(String.valueOf(item.presence), String.valueOf(item.goals));
        } else {
            mtPlayerRanShooterInfo.setTexts(String.valueOf(item.presence), String.valueOf(item.assist));
        }

    }


}
