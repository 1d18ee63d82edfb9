/*
 * Binds a team ranking list. Each row shows the rank taken from the list position, the team's
 * name, and two stats from MatchTeamBean: total and playerNum.
 */
package com.garneto.app1.information.ui.profile.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.profile.data.MatchTeamBean;

public class TeamRankAdapter extends BaseQuickAdapter<MatchTeamBean, BaseViewHolder> {

    /**
     * Every row uses k_1e, which must contain tvPos, tvName and the mtTeamRankInfo MultTextView.
     */
    public TeamRankAdapter() {
        super(R.layout.k_1e);
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchTeamBean item, int pos) {
        TextView tvPos = (TextView) helper.getView(R.id.tvPos);
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        MultTextView mtTeamRankInfo = (MultTextView) helper.getView(R.id.mtTeamRankInfo);

        // The rank shown is the position plus one, so the list must be sorted in ranking order
        // before it is set.
        tvPos.setText(String.valueOf(pos + 1));
        tvName.setText(item.cnName);
        // total is an int, so it is turned into a string. playerNum is passed as is, as the second
        // column.
        mtTeamRankInfo.setTexts(String.valueOf(item.total), item.playerNum);
    }


}
