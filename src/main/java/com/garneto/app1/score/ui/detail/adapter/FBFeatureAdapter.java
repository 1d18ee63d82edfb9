/*
 * Shows at most two rows of a match history, each with date, league, day gap and both team names.
 * updateData(AnalysisHistory) keeps the history and hands its matches to the inherited
 * updateData(list). setView binds one MatchTeamInfo row: it colours each team name by comparing
 * ids with currentHostId and stripes rows by position. Rows can only be bound once currentHostId
 * is set through the one-argument constructor, because setView calls equals on it.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.score.R;

public class FBFeatureAdapter extends AnaCommonAdapter<MatchTeamInfo> {

    /**
     * Set by updateData; never null after that call, since a null argument is replaced by an empty
     * AnalysisHistory.
     */
    private AnalysisHistory history;
    // 球队
    private String currentHostId;

    /**
     * The id that setView compares with each row's host and guest ids to choose the name colours.
     */
    public FBFeatureAdapter(String currentHostId) {
        this.currentHostId = currentHostId;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.k_4o;
    }

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.k_44;
    }

    @Override
    protected void setHeadView(View view, ViewGroup parent) {

    }

    @Override
    public int getCount() {
        if (list == null || list.isEmpty())
            return 0;
        // Caps the row count at two: five matches give two rows, one match gives one row.
        return Math.min(list.size(), 2);
    }

    public FBFeatureAdapter() {
    }

    public void updateData(AnalysisHistory history) {
        // Substitutes an empty AnalysisHistory so that getMatches below has an object to be called
        // on.
        if (history == null)
            history = new AnalysisHistory();
        this.history = history;
        updateData(history.getMatches());
    }


    @Override
    protected void setView(int position, View contentView, ViewGroup parent, MatchTeamInfo item) {
        if (item == null)
            return;
        TextView tvTime = contentView.findViewById(R.id.tv_01);
        TextView tvMatchName = contentView.findViewById(R.id.tv_02);
        TextView tvGap = contentView.findViewById(R.id.tv_03);
        TextView tvHostTeam = contentView.findViewById(R.id.tv_05);
        TextView tvGuestTeam = contentView.findViewById(R.id.tv_06);
        View vBgRoot = contentView.findViewById(R.id.rlBgRoot);
        tvTime.setText(millisToDate(item.getMatchTime()));
        tvMatchName.setText(item.getLeagueName());
        tvGap.setText(item.getTimeInterval() + "天");
        tvHostTeam.setText(item.getHostTeamName());
        tvGuestTeam.setText(item.getGuestTeamName());
        // When the current team is this row's guest, the host name gets skin_505B71_CCFFFFFF,
        // otherwise skin_74829B_99ffffff. The guest name below follows the same rule with host, so
        // the name that gets the first colour is the one playing against the current team.
        if (currentHostId.equals(item.getGuestTeamId())) {
            tvHostTeam.setTextColor(SkinCompatResources.getColor(AppUtils.getAppContext(), R.color.skin_505B71_CCFFFFFF));
        } else {
            tvHostTeam.setTextColor(SkinCompatResources.getColor(AppUtils.getAppContext(), R.color.skin_74829B_99ffffff));
        }

        if (currentHostId.equals(item.getHostTeamId())) {
            tvGuestTeam.setTextColor(SkinCompatResources.getColor(AppUtils.getAppContext(), R.color.skin_505B71_CCFFFFFF));
        } else {
            tvGuestTeam.setTextColor(SkinCompatResources.getColor(AppUtils.getAppContext(), R.color.skin_74829B_99ffffff));
        }
        // Rows 0, 2, 4… get the first background and rows 1, 3… get the second, which gives
        // striped rows.
        if (position % 2 == 0) {
            vBgRoot.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getAppContext(),R.color.skin_ffffff_0affffff));
        } else {
            vBgRoot.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getAppContext(),R.color.skin_F6F7F9_05ffffff));
        }
    }
}
