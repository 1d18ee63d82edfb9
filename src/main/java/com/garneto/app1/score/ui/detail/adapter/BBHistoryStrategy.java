/*
 * Fills the basketball head-to-head section of the match analysis. setHeadViewValue shows both
 * teams' logos and names, win/draw/loss counts sized through getLayoutParmas, per-match scoring
 * averages and a column header. setViewVlaue fills one row per past meeting. Both methods keep the
 * guest team on the left and the host on the right, so counts, scores and tinting are all taken
 * from that left-side perspective.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;

public class BBHistoryStrategy extends HistoryStrategy {

    public BBHistoryStrategy(Context context) {
        this.context = context;
    }

    @Override
    public View setHeadViewValue(View historyHeadView, AnalysisHistory headEntity) {
        // The host logo and name go on the right and the guest's on the left, which matches the
        // guest-first column order used in every row.
        ImageView IvRight = historyHeadView.findViewById(R.id.iv_team_name_right);
        ImageView IvLeft = historyHeadView.findViewById(R.id.iv_team_name_left);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context,headEntity.getTeamInfo().getHostTeamLogo(), IvRight);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context,headEntity.getTeamInfo().getGuestTeamLogo(), IvLeft);
        ((TextView) historyHeadView.findViewById(R.id.tv_team_name_left)).setText(headEntity.getTeamInfo().getGuestTeamName());
        ((TextView) historyHeadView.findViewById(R.id.tv_team_name_right)).setText(headEntity.getTeamInfo().getHostTeamName());

        // The count shown as wins is read from the host's losses, and the count shown as losses
        // from the host's wins. For example, hostLoseNum 4 and hostWinNum 6 display as 4 wins and
        // 6 losses.
        int win = toInteger(headEntity.getHostLoseNum());//主胜以客队在列表中为第一项
        int draw = toInteger(headEntity.getHostDrawNum());
        int lose = toInteger(headEntity.getHostWinNum());

        TextView winTv = historyHeadView.findViewById(R.id.tv_win);
        winTv.setText(win + AppUtils.getString2(R.string.g_s));
        // Each bar's flag is derived from the counts. With win 3, draw 0 and lose 0, the win flag
        // is true because both other counts are zero, and the draw flag is true because draw is
        // zero. The lose flag is always true.
        winTv.setLayoutParams(getLayoutParmas(win, win <= 0 || (draw <= 0 && lose <= 0)));

        TextView drawTv = historyHeadView.findViewById(R.id.tv_draw);
        drawTv.setText(draw + AppUtils.getString2(R.string.g_b));
        drawTv.setLayoutParams(getLayoutParmas(draw, draw <= 0 || lose <= 0));

        TextView loseTv = historyHeadView.findViewById(R.id.tv_lose);
        loseTv.setText(lose + AppUtils.getString2(R.string.g_d));
        loseTv.setLayoutParams(getLayoutParmas(lose, true));

        // Both averages start empty, so a failed or skipped calculation still leaves a valid
        // string to append to the labels.
        String avgWin = "";
        String avgLose = "";
        // getMatches() must be non-null. Example: 250 points over 10 matches formats as "25.0".
        // With zero matches both stay empty. The decimal mark follows the default locale.
        int matchCount = headEntity.getMatches().size();  //加总
        try {
            if (matchCount > 0) {
                avgWin = String.format("%.1f", (float) toInteger(headEntity.getHostWinScore()) * 1.0f / matchCount);
                avgLose = String.format("%.1f", (float) toInteger(headEntity.getHostLoseScore()) * 1.0f / matchCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (avgLose == null) {
            avgLose = "";
        }
        if (avgWin == null) {
            avgWin = "";
        }
        ((MultTextView) historyHeadView.findViewById(R.id.mult_tv_02)).setTexts(new StyleString(AppUtils.getString2(R.string.g_a)+ avgLose).setAlign(Paint.Align.LEFT),
                new StyleString(AppUtils.getString2(R.string.g_8) + matchCount + AppUtils.getString2(R.string.g_v)),
                new StyleString(AppUtils.getString2(R.string.g_a)+avgWin).setAlign(Paint.Align.RIGHT));
        ((MultTextView) historyHeadView.findViewById(R.id.mult_tv_03)).setTexts(new StyleString(AppUtils.getString2(R.string.v_s)).setAlign(Paint.Align.LEFT).setWidth(DensityUtil.dp2px(65)),
                new StyleString(AppUtils.getString2(R.string.v_b)),
                new StyleString(AppUtils.getString2(R.string.v_d)),
                new StyleString(AppUtils.getString2(R.string.v_a)),
                new StyleString(StringChartEncrypt.p_kou).setAlign(Paint.Align.RIGHT).setWidth(DensityUtil.dp2px(35)));
        return historyHeadView;
    }

    @Override
    public View setViewVlaue(View item, AnalysisHistory headEntity, MatchTeamInfo record) {

        String hostTeamId = record.getHostTeamId();
        // The reference team for tinting is the guest of the headline match, not getCurrTeamId.
        // The pk column further down uses getCurrTeamId instead.
        String currenTeamId = headEntity.getTeamInfo().getGuestTeamId();

        ((TextView) item.findViewById(R.id.tv_date)).setText(millisToDate(record.getMatchTime()));
        ((TextView) item.findViewById(R.id.tv_name)).setText(record.getLeagueName());

        // When the reference team hosted this meeting, the opposing guest name on the left is
        // tinted. Otherwise the opposing host name on the right is tinted. In both branches the
        // result is negated before it reaches tintTeamName.
        if (currenTeamId.equals(hostTeamId)) {
            ((TextView) item.findViewById(R.id.tv_team_name_right)).setText(record.getHostTeamName());
            ((TextView) item.findViewById(R.id.tv_team_name_left)).setText(tintTeamName(record.getResult() * -1,record.getGuestTeamName()));
        } else {
            ((TextView) item.findViewById(R.id.tv_team_name_right)).setText(tintTeamName(record.getResult() * -1,record.getHostTeamName()));
            ((TextView) item.findViewById(R.id.tv_team_name_left)).setText(record.getGuestTeamName());

        }
        ((TextView) item.findViewById(R.id.tv_score_01)).setText(record.getGuestTeamScore() + "-" + record.getHostTeamScore()  );
        ((TextView) item.findViewById(R.id.tv_score_02)).setVisibility(View.GONE);
        ((TextView) item.findViewById(R.id.tv_pk)).setText(tintPk(headEntity.getCurrTeamId(), record));
        // The score text is guest-host, which matches the left-right name order, and the second
        // score field is hidden because only one score is shown.
        return item;
    }

}
