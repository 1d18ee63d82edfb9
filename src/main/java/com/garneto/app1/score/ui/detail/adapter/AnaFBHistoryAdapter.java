/*
 * Fills the head-to-head table. Each MatchTeamInfo row shows the date, league, both team names,
 * full-time and half-time scores, the two rate lines with their results, and corner counts. Result
 * colours are judged from the side of currentHostId: when that team played away in a past match,
 * the goals are swapped before choosing the win, draw or loss colour.
 * updateData(AnalysisFbHistory) unwraps the match list and passes it to the base updateData, which
 * then drives getCount and the rows.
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
import com.garneto.app1.baselib.api.entity.AnalysisFbHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.score.R;

/**
 * 历史交锋。
 */
public class AnaFBHistoryAdapter extends AnaCommonAdapter<MatchTeamInfo> {

    /**
     * Team id compared against each match's host and guest ids to decide the scoring perspective
     * and the name colours.
     */
    private String currentHostId;

    public AnaFBHistoryAdapter(String currentHostId) {
        this.currentHostId = currentHostId;
    }

    @Override
    protected int getHeadViewLayoutId() {
        return R.layout.k_43;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.k_46;
    }

    @Override
    protected void setView(int position, View convertView, ViewGroup parent, MatchTeamInfo info) {
        if (info == null) return;

        RelativeLayout rlParent = (RelativeLayout) convertView.findViewById(R.id.rl_match_history_item_layout);
        TextView tv01 = (TextView) convertView.findViewById(R.id.tv_01);
        TextView tv02 = (TextView) convertView.findViewById(R.id.tv_02);
        LinearLayout tv03 = (LinearLayout) convertView.findViewById(R.id.tv_03);
        TextView tv04 = (TextView) convertView.findViewById(R.id.tv_04);
        TextView tv05 = (TextView) convertView.findViewById(R.id.tv_05);
        TextView tv07 = (TextView) convertView.findViewById(R.id.tv_07);
        TextView tvScore01 = (TextView) convertView.findViewById(R.id.tv_score_01);
        TextView tvScore02 = (TextView) convertView.findViewById(R.id.tv_score_02);
        TextView tv08 = (TextView) convertView.findViewById(R.id.tv_08);

        int h = StringParser.parseInt(info.getHostTeamScore());
        int g = StringParser.parseInt(info.getGuestTeamScore());

        // The swap makes h always the goals of the currentHostId team. For example, a 1-2 match
        // where that team was the guest gives h=2, g=1 and the 0xFFFF0505 colour, while the score
        // text below keeps the original 1-2 order.
        if(currentHostId.equals(info.getGuestTeamId())) {
            h = StringParser.parseInt(info.getGuestTeamScore());
            g = StringParser.parseInt(info.getHostTeamScore());
        }

        tv01.setText(millisToDate(info.getMatchTime()));
        tv02.setText(info.getLeagueName());
        tv07.setText(info.getHostTeamNameLen4());
        tvScore01.setText(info.getHostTeamScore() + "-" + info.getGuestTeamScore());
        tvScore01.setTextColor(h > g ? 0xFFFF0505 : (h == g ? 0xFF009900 : 0xFF4185FF));
        tvScore02.setText(info.getHostTeamHalfScore() + "-" + info.getGuestTeamHalfScore());
        tv08.setText(info.getGuestTeamNameLen4());

        // The opponent of currentHostId gets skin_74829B_99ffffff. The currentHostId team gets
        // skin_505B71_CCFFFFFF, and so do both names when neither id matches.
        tv07.setTextColor(currentHostId.equals(info.getGuestTeamId())? SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff) : SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));
        tv08.setTextColor(currentHostId.equals(info.getHostTeamId())? SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_74829B_99ffffff) : SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF));

        //是否是亚盘和大小投
        if(info.getRateDetail() == null) {
            tv04.setText("-");
            tv05.setText("-");
        }else {
            // _$3 supplies the first rate cell: the line and getDxResult go on two lines, with "-"
            // in place of a line that is empty or the text "null". The colour is 0xFFFF0505 for 大,
            // 0xFF4185FF for 小, and 0xFF009900 otherwise.
            MatchTeamInfo.WfBean wf = info.getRateDetail().get_$3();
            if(wf != null) {
                String s = wf.getOvalue0Num();
                String s2 = s + "\n" + info.getDxResult();
                if(TextUtils.isEmpty(wf.getOvalue0Num()) || wf.getOvalue0Num().equals("null")) {
                    s2 = "-\n" + info.getDxResult();
                }
                tv04.setText(TextTinter.createColoredText(s2, info.getDxResult().equals("大") ? 0xFFFF0505 : (info.getDxResult().equals("小") ? 0xFF4185FF : 0xFF009900)));
            }else {
                tv04.setText("-");
            }

            // _$1 supplies the second rate cell, built the same way from getOvalue0Slash and
            // getAsiaResult. Its colour depends on whether the result matches R.string.v_t or v_q,
            // with 0xFF009900 for anything else.
            wf = info.getRateDetail().get_$1();
            if(wf != null) {
                String s = wf.getOvalue0Slash();
                String s2 = s + "\n" + info.getAsiaResult();
                if(TextUtils.isEmpty(wf.getOvalue0Slash()) || wf.getOvalue0Slash().equals("null")) {
                    s2 = "-\n" + info.getAsiaResult();
                }
                int color = 0xFF009900;
                if(info.getAsiaResult().equals(AppUtils.getString2(R.string.v_t))) {
                    color = 0xFFFF0505;
                }else if(info.getAsiaResult().equals(AppUtils.getString2(R.string.v_q))) {
                    color = 0xFF4185FF;
                }
                tv05.setText(TextTinter.createColoredText(s2, color));
            }else {
                tv05.setText("-");
            }
        }

        // Even positions use skin_ffffff_0affffff and odd ones skin_F6F7F9_05ffffff, which gives
        // striped rows.
        if (position % 2 == 0) {
            rlParent.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff));
        } else {
            rlParent.setBackgroundColor(SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff));
        }

        //赋值角球
        TextView tvCorners = (TextView) tv03.getChildAt(0);
        // tv_03 is a LinearLayout whose first two children must be TextViews. The first gets
        // getCorners, and the second gets the host and guest corner strings joined by a dash.
        tvCorners.setText(info.getCorners());

        TextView tvCornersNum = (TextView) tv03.getChildAt(1);
        tvCornersNum.setText(info.getHostCornerStr() + "-" + info.getGuestCornerStr());
    }

    @Override
    protected void setHeadView(View convertView, ViewGroup parent) {
        TextView tv03 = (TextView) convertView.findViewById(R.id.tv_03);
        tv03.setText(StringChartEncrypt.da_x);
    }

    @Override
    public int getCount() {
        if(list == null) return 0;
        return list.size();
    }

    public void updateData(AnalysisFbHistory history) {
        // A null history becomes an empty AnalysisHistory so getMatches can be called. The base
        // updateData then turns a null match list into an empty one.
        if(history == null) {
            history = new AnalysisFbHistory();
        }
        updateData(history.getMatches());
    }
}
