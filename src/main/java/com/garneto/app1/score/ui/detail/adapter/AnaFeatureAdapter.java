/*
 * Lists a team's past matches in a header-plus-rows table, showing at most two rows however long
 * the list is. The team id given to the constructor decides which team name is drawn in the
 * stronger colour. updateData(AnalysisHistory) unwraps the match list into the base adapter.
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

/**
 * 队伍特征。
 * 注意：最多只显示2条。
 */
public class AnaFeatureAdapter extends AnaCommonAdapter<MatchTeamInfo> {

    private String strTeamId;
    private AnalysisHistory history;

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.k_44;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.k_4o;
    }

    @Override
    protected void setView(int position, View convertView, ViewGroup parent, MatchTeamInfo info) {
        if (info == null) return;

        TextView tv01 = (TextView) convertView.findViewById(R.id.tv_01);
        TextView tv02 = (TextView) convertView.findViewById(R.id.tv_02);
        TextView tv03 = (TextView) convertView.findViewById(R.id.tv_03);
        TextView tv05 = (TextView) convertView.findViewById(R.id.tv_05);
        TextView tv06 = (TextView) convertView.findViewById(R.id.tv_06);
        View root = convertView.findViewById(R.id.rlBgRoot);

        tv01.setText(millisToDate(info.getMatchTime()));
        tv02.setText(info.getLeagueName());
        // The time interval text followed by the v_o string.
        tv03.setText(info.getTimeInterval() + AppUtils.getString2(R.string.v_o));
        tv05.setText(info.getHostTeamNameLen4());
        tv06.setText(info.getGuestTeamNameLen4());

        // The name whose team id equals strTeamId gets skin_333333_e6ffffff and the other gets
        // skin_959db0_66ffffff. If neither id matches, both names get the second colour.
        tv05.setTextColor( info.getHostTeamId().equals(strTeamId) ? SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff) : SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff));
        tv06.setTextColor( info.getGuestTeamId().equals(strTeamId) ? SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff) : SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff));

        // Stripes rows by position parity, using the same two skin colours as the head-to-head
        // table.
        if (position % 2 == 0) {
            root.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        } else {
            root.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }
    }

    /**
     * @param strTeamId 主队或客队Id。
     */
    public AnaFeatureAdapter(String strTeamId) {
        this.strTeamId = strTeamId;
    }

    @Override
    public int getCount() {
        if (list == null || list.isEmpty()) return 0;
        // Caps the rows at two: five matches still give 2, and one match gives 1. The list itself
        // keeps every item, so getData and getItem can still reach rows beyond the second.
        return Math.min(list.size(), 2);
    }

    /**
     * The header layout k_44 is shown as inflated, with nothing bound to it.
     */
    @Override
    protected void setHeadView(View convertView, ViewGroup parent) {
    }

    public void updateData(AnalysisHistory history) {
        // A null history becomes an empty AnalysisHistory before its matches are passed on, and
        // the base updateData turns a null list into an empty one.
        if (history == null) {
            history = new AnalysisHistory();
        }
        this.history = history;
        updateData(history.getMatches());
    }
}
