/*
 * Binds a team's past matches into rows of a table whose base class AnaCommonAdapter supplies the
 * list, the head handling and the date formatting. updateData stores the AnalysisHistory and
 * passes its matches to the base adapter. setView then reads that stored history's current team id
 * for each row, so it can color the score and team names from that team's side. Rows also show two
 * rate columns taken from the match's rate detail, an extra-time marker, and backgrounds that
 * alternate by position.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.score.R;

public class AnaHistoryAdapter extends AnaCommonAdapter<MatchTeamInfo> {

    /**
     * Set only by updateData, and setView dereferences it for every non-null row, so rows must not
     * be bound before a successful updateData.
     */
    private AnalysisHistory history;
    @Override
    public int getCount() {
        return (list == null || list.isEmpty()) ? 0 : list.size();
    }

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.k_4x;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.k_41;
    }

    @Override
    protected void setHeadView(View convertView, ViewGroup parent) {
        TextView tv03 = convertView.findViewById(R.id.tv_03);
        tv03.setText(StringChartEncrypt.rang_f);

    }

    public void updateData( AnalysisHistory history){
        // A null history, or one without matches, is ignored, which leaves the previously stored
        // history and rows in place.
        if (history == null) {
            return;
        }
        if (history.getMatches() == null) {
            return;
        }
        this.history = history;
        super.updateData(history.getMatches());
    }

    @Override
    protected void setView(int position, View convertView, ViewGroup parent,  MatchTeamInfo matchTeamInfo) {
        if (matchTeamInfo == null) {
            return;
        }
        RelativeLayout llRoot = convertView.findViewById(R.id.rl_match_history_item_layout);
        TextView tv01 = convertView.findViewById(R.id.tv_01);
        TextView tv02 = convertView.findViewById(R.id.tv_02);
        TextView tv03 = convertView.findViewById(R.id.tv_03);
        TextView tv04 = convertView.findViewById(R.id.tv_04);
        TextView tv05 = convertView.findViewById(R.id.tv_05);
        TextView tv06 = convertView.findViewById(R.id.tv_06);
        TextView teamGoal01 = convertView.findViewById(R.id.tv_score_01);
        TextView teamGoal02 = convertView.findViewById(R.id.tv_score_02);
        ImageView iv_ot = convertView.findViewById(R.id.iv_ot);
        int hgoal = StringParser.toInt(matchTeamInfo.getHostTeamScore());
        int guestGoal = StringParser.toInt(matchTeamInfo.getGuestTeamScore());

        tv01.setText(millisToDate(matchTeamInfo.getMatchTime()));
        tv02.setText(matchTeamInfo.getLeagueName());
        tv06.setText(matchTeamInfo.getGuestTeamNameLen4());
        tv05.setText(matchTeamInfo.getHostTeamNameLen4());

        // goal difference seen from the current team's side
        int winLose = (hgoal - guestGoal);
        // The sign is flipped whenever the current team is not the host, including when it matches
        // neither side; example: host 2, guest 1 with the current team as guest gives 1, then -1.
        if (!history.getCurrTeamId().equals(matchTeamInfo.getHostTeamId())) {
            winLose = winLose * -1;
        }

        // Only a strictly positive difference gets 0xFFFF0505, so draws and losses both get
        // 0xFF4185FF and the example above is 0xFF4185FF.
        int finalResultColor = winLose > 0 ? 0xFFFF0505 : 0xFF4185FF;
        CharSequence goal = TextTinter.createColoredText(hgoal + "-" + guestGoal, finalResultColor);
        teamGoal01.setText(goal);

        teamGoal02.setText(matchTeamInfo.getHostTeamHalfScore() + "-" + matchTeamInfo.getGuestTeamHalfScore());

        // The name of whichever side is not the current team gets skin_959db0_66ffffff and the
        // other gets skin_505B71_CCFFFFFF; if the current team id matches neither side, both names
        // get the latter.
        tv05.setTextColor(history.getCurrTeamId().equals(matchTeamInfo.getGuestTeamId()) ? SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff) : SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
        tv06.setTextColor(history.getCurrTeamId().equals(matchTeamInfo.getHostTeamId()) ? SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff) : SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
        // Without rate detail, both rate columns show a dash.
        if (matchTeamInfo.getRateDetail() == null) {
            tv03.setText("-");
            tv04.setText("-");
        } else {
            // get_$3 feeds tv_03, with its ovalue0Num on the first line and the match's dxResult
            // on the second.
            MatchTeamInfo.WfBean wfBeanDx = matchTeamInfo.getRateDetail().get_$3();
            if (wfBeanDx != null) {
                CharSequence dxSequence = wfBeanDx.getOvalue0Num() + "\n" + matchTeamInfo.getDxResult();
                // An empty value or the literal text "null" is replaced by a dash, but the
                // dxResult line is kept.
                if (TextUtils.isEmpty(wfBeanDx.getOvalue0Num()) || wfBeanDx.getOvalue0Num().equals("null")) {
                    dxSequence = "-" + "\n" + matchTeamInfo.getDxResult();
                }
                // The color is 0xFFFF0505 only when dxResult equals string v_6, and 0xFF4185FF
                // otherwise.
                int finalDxColor = matchTeamInfo.getDxResult().equals(AppUtils.getString2(R.string.v_6)) ? 0xFFFF0505 : 0xFF4185FF;
                tv03.setText(TextTinter.createColoredText(dxSequence, finalDxColor));

            } else {
                tv03.setText("-");
            }

            // get_$1 feeds tv_04 the same way, using the slash form of its value and asiaResult;
            // here 0xFFFF0505 is used only when asiaResult equals string v_t.
            MatchTeamInfo.WfBean wfBeanAsia = matchTeamInfo.getRateDetail().get_$1();
            if (wfBeanAsia != null) {
                CharSequence asiaSequence = wfBeanAsia.getOvalue0Slash() + "\n" + matchTeamInfo.getAsiaResult();
                if (TextUtils.isEmpty(wfBeanAsia.getOvalue0Slash()) || wfBeanAsia.getOvalue0Slash().equals("null")) {
                    asiaSequence = "-" + "\n" + matchTeamInfo.getAsiaResult();
                }
                int finalAsiaColor = !matchTeamInfo.getAsiaResult().equals(AppUtils.getString2(R.string.v_t)) ? 0xFF4185FF : 0xFFFF0505;
                tv04.setText(TextTinter.createColoredText(asiaSequence, finalAsiaColor));
            } else {
                tv04.setText("-");
            }
        }
        // Visibility is set in both branches, so the extra-time marker is hidden whenever
        // isOverTime is false.
        if (matchTeamInfo.isOverTime()) {
            iv_ot.setVisibility(View.VISIBLE);
        } else {
            iv_ot.setVisibility(View.GONE);
        }
        // Even positions get a skin_ffffff_0affffff background with skin_74829B_99FFFFFF league
        // text, and odd positions get skin_F6F7F9_05ffffff with skin_333333_ccffffff, which gives
        // striped rows.
        if (position % 2 == 0) {
            tv02.setTextColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_74829B_99FFFFFF));
            llRoot.setBackgroundResource(R.color.skin_ffffff_0affffff);
        } else {
            tv02.setTextColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_333333_ccffffff));
            llRoot.setBackgroundResource(R.color.skin_F6F7F9_05ffffff);
        }
    }
}
