/*
 * Lists a team's recent matches as rows of an AnaCommonAdapter, judging every result from the side
 * of the team id given to the constructor. updateData unwraps a RecentHistory and hands its
 * matches to the base adapter, which calls setView for each row. setView swaps the scores when
 * that team played away, so win, draw and loss map to three colors. It then fills the handicap
 * columns from the rate detail, a corners block, and row colors that alternate by position.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.RecentHistory;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.score.R;

public class AnaRecentAdapter extends AnaCommonAdapter<MatchTeamInfo> {

    /**
     * Fixed at construction and compared with equals in every setView call, so it must not be
     * null.
     */
    private String currentHostId;
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.k_43;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.k_46;
    }

    public AnaRecentAdapter(String hostId) {
        this.currentHostId = hostId;
    }

    @Override
    protected void setHeadView(View convertView, ViewGroup parent) {
        TextView tv03 = convertView.findViewById(R.id.tv_03);
        tv03.setText(StringChartEncrypt.da_x);
    }

    public void updateData(RecentHistory recentHistory) {
        // Unlike AnaHistoryAdapter, a null argument is not ignored: a fresh RecentHistory is used
        // so the base updateData still runs with that object's matches.
        if (recentHistory == null) {
            recentHistory = new RecentHistory();
        }
        super.updateData(recentHistory.getMatches());
    }

    @Override
    protected void setView(int position, View convertView, ViewGroup parent, MatchTeamInfo matchTeamInfo) {
        if (matchTeamInfo == null) {
            return;
        }

        RelativeLayout llRoot = convertView.findViewById(R.id.rl_match_history_item_layout);
        TextView tv01 = convertView.findViewById(R.id.tv_01);
        TextView tv02 = convertView.findViewById(R.id.tv_02);
        TextView tv04 = convertView.findViewById(R.id.tv_04);
        tv04.setText(StringChartEncrypt.rang_q);
        TextView tv05 = convertView.findViewById(R.id.tv_05);
        TextView tv07 = convertView.findViewById(R.id.tv_07);
        TextView teamGoal01 = convertView.findViewById(R.id.tv_score_01);
        TextView teamGoal02 = convertView.findViewById(R.id.tv_score_02);
        TextView tv08 = convertView.findViewById(R.id.tv_08);
        LinearLayout tv03 = convertView.findViewById(R.id.tv_03);

        // goals seen from the current team's side
        int hgoal = StringParser.toInt(matchTeamInfo.getHostTeamScore());
        int guestGoal = StringParser.toInt(matchTeamInfo.getGuestTeamScore());
        // When the current team is the guest, the two scores are swapped so hgoal always belongs
        // to the current team; example: host 0, guest 2 with the current team as guest gives hgoal
        // 2 and guestGoal 0.
        if (currentHostId.equals(matchTeamInfo.getGuestTeamId())) {
            hgoal = StringParser.toInt(matchTeamInfo.getGuestTeamScore());
            guestGoal = StringParser.toInt(matchTeamInfo.getHostTeamScore());
        }

        tv01.setText(millisToDate(matchTeamInfo.getMatchTime()));
        tv02.setText(matchTeamInfo.getLeagueName());
        tv07.setText(matchTeamInfo.getHostTeamNameLen4());
        // The text shows the normal scores, while the color comes from getHostTeamScore and
        // getGuestTeamScore: a higher own score gives 0xFFFF0505, an equal one 0xFF009900 and a
        // lower one 0xFF4185FF, so the example above shows 0xFFFF0505.
        teamGoal01.setText((matchTeamInfo.getHostTeamNormalScore() + "-" + matchTeamInfo.getGuestTeamNormalScore()));
        teamGoal01.setTextColor(hgoal > guestGoal ? 0xFFFF0505 : hgoal == guestGoal ? 0xFF009900 : 0xFF4185FF);

        teamGoal02.setText(matchTeamInfo.getHostTeamHalfScore() + "-" + matchTeamInfo.getGuestTeamHalfScore());
        tv08.setText(matchTeamInfo.getGuestTeamNameLen4());

        // The opponent's name gets skin_505B71_CCFFFFFF and the current team's name gets
        // skin_74829B_99ffffff; if the id matches neither side, both names get the latter.
        tv07.setTextColor(currentHostId.equals(matchTeamInfo.getGuestTeamId()) ? SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF) : SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));
        tv08.setTextColor(currentHostId.equals(matchTeamInfo.getHostTeamId()) ? SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF) : SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff));

        // get_$3 feeds tv_04 and get_$1 feeds tv_05; a missing rate detail or bean shows a dash,
        // and an empty or literal "null" value becomes a dash above the result line, which is
        // kept.
        if (matchTeamInfo.getRateDetail() == null) {
            tv04.setText("-");
            tv05.setText("-");
        } else {
            MatchTeamInfo.WfBean wfBeanDx = matchTeamInfo.getRateDetail().get_$3();
            if (wfBeanDx != null) {
                CharSequence dxSequence = wfBeanDx.getOvalue0Num() + "\n" + matchTeamInfo.getDxResult();
                if (TextUtils.isEmpty(wfBeanDx.getOvalue0Num()) || wfBeanDx.getOvalue0Num().equals("null")) {
                    dxSequence = "-" + "\n" + matchTeamInfo.getDxResult();
                }
                // There are three colors: dxResult equal to string v_6 gives 0xFFFF0505, equal to
                // v_3 gives 0xFF4185FF, and anything else gives 0xFFB6BFCE.
                int finalDxColor = matchTeamInfo.getDxResult().equals(AppUtils.getString2(R.string.v_6)) ? 0xFFFF0505 :  matchTeamInfo.getDxResult().equals(AppUtils.getString2(R.string.v_3)) ? 0xFF4185FF : 0xFFB6BFCE;
                tv04.setText(TextTinter.createColoredText(dxSequence, finalDxColor));

            } else {
                tv04.setText("-");
            }

            MatchTeamInfo.WfBean wfBeanAsia = matchTeamInfo.getRateDetail().get_$1();
            if (wfBeanAsia != null) {
                CharSequence asiaSequence = wfBeanAsia.getOvalue0Slash() + "\n" + matchTeamInfo.getAsiaResult();
                if (TextUtils.isEmpty(wfBeanAsia.getOvalue0Slash()) || wfBeanAsia.getOvalue0Slash().equals("null")) {
                    asiaSequence = "-" + "\n" + matchTeamInfo.getAsiaResult();
                }
                // The same three-way rule applies to asiaResult, using strings v_t and v_q.
                int finalAsiaColor =  matchTeamInfo.getAsiaResult().equals(AppUtils.getString2(R.string.v_t)) ? 0xFFFF0505 : matchTeamInfo.getAsiaResult().equals(AppUtils.getString2(R.string.v_q)) ? 0xFF4185FF : 0xFFB6BFCE;
                tv05.setText(TextTinter.createColoredText(asiaSequence, finalAsiaColor));
            } else {
                tv05.setText("-");
            }
        }

        // Backgrounds are applied as resolved skin colors through setBackgroundColor, alternating
        // skin_ffffff_0affffff on even positions and skin_F6F7F9_05ffffff on odd ones, and the
        // league text color alternates with them.
        if (position % 2 == 0) {
            tv02.setTextColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_74829B_99FFFFFF));
            llRoot.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        } else {
            tv02.setTextColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
            llRoot.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }

        // The tv_03 LinearLayout must hold at least two children, both TextViews, or these casts
        // and calls fail; the first child receives getCorners and the second the host-guest corner
        // counts.
        TextView cornerTv1 = ((TextView) tv03.getChildAt(0));
        TextView cornerTv2 = ((TextView) tv03.getChildAt(1));
        cornerTv1.setText(matchTeamInfo.getCorners());
        cornerTv2.setText(matchTeamInfo.getHostCornerStr()+"-"+matchTeamInfo.getGuestCornerStr());
    }
}
