/*
 * Fills the basketball recent-form section of the match analysis. setHeadViewValue shows the
 * current team with its win and loss counts, two percentage figures and a column header.
 * setViewVlaue fills one row per recent match. The row method works out which side is the opponent
 * and uses it both to tint a team name and as the id passed to tintPk.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;

public class BBRecentStrategy extends RecentStrategy {

    public BBRecentStrategy(Context context) {
        this.context = context;
    }

    @Override
    public View setHeadViewValue(View recentHeadView, AnalysisHistory headEntity) {
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context,headEntity.getCurrTeamLogo(), (ImageView) recentHeadView.findViewById(R.id.iv_team_name));
        ((TextView) recentHeadView.findViewById(R.id.tv_team_name)).setText(headEntity.getCurrTeamName());
        // These are the current team's win, draw and loss counts. The PK counts below feed only
        // the second percentage.
        int win = Integer.valueOf(headEntity.getHostWinNum());//胜，平，负场数
        int draw = Integer.valueOf(headEntity.getHostDrawNum());
        int lose = Integer.valueOf(headEntity.getHostLoseNum());
        int guestWin = headEntity.getHostPKWinNum();
        int guestDraw = headEntity.getHostPKDrawNum();
        int guestLose = headEntity.getHostPKLoseNum();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The summary line shows wins and losses only. Draws count solely toward the percentage
        // denominator.
        builder.append(TextTinter.createColoredTextFromResource(context,win + AppUtils.getString2(R.string.g_s), R.color.color_ffda5f54))
                .append("  •  ")
                .append(TextTinter.createColoredTextFromResource(context,lose + AppUtils.getString2(R.string.g_d), R.color.color_3cb8ff));
        ((TextView) recentHeadView.findViewById(R.id.tv_score)).setText(builder);

        // "0" is kept if formatting throws. With win 6, draw 1 and lose 3, the first figure is 6 *
        // 100 / 10 = "60.0".
        String scoreWinPossibleHomeTeam = "0";
        String scoreWinPossibleGuestTeam = "0";
        try {
            // The division is in float, so an all-zero total does not throw. 0/0 gives NaN and
            // formats as "NaN", and a positive count over zero formats as "Infinity".
            scoreWinPossibleHomeTeam = String.format("%.1f", (float) win * 100.0f / (float) (win + draw + lose));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            scoreWinPossibleGuestTeam = String.format("%.1f", (float) guestWin * 100.0f / (float) (guestWin + guestDraw + guestLose));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh builder is needed because the first one was already handed to tv_score.
        builder = new SpannableStringBuilder();
        builder.append(StringChartEncrypt.sl+" ").append(TextTinter.createColoredTextFromResource(context,scoreWinPossibleHomeTeam + "%",R.color.color_ffda5f54)).append("  " + StringChartEncrypt.ypl+" ").append(TextTinter.createColoredTextFromResource(context,scoreWinPossibleGuestTeam + "%",R.color.color_ffda5f54));

        ((TextView) recentHeadView.findViewById(R.id.tv_score_win_possible)).setText(builder);

        ((MultTextView) recentHeadView.findViewById(R.id.mult_tv_01)).setTexts(new StyleString("日期赛事").setAlign(Paint.Align.LEFT).setWidth(DensityUtil.dp2px(65)),
                new StyleString("客队"),
                new StyleString("比分"),
                new StyleString("主队"),
                new StyleString(StringChartEncrypt.p_kou).setAlign(Paint.Align.RIGHT).setWidth(DensityUtil.dp2px(35)));
        return recentHeadView;
    }

    @Override
    public View setViewVlaue(View item, AnalysisHistory headEntity, MatchTeamInfo record) {
        // currenTeamId ends up holding the opponent's id in this row, not the current team's.
        String currenTeamId;
        ((TextView) item.findViewById(R.id.tv_date)).setText(millisToDate(record.getMatchTime()));
        ((TextView) item.findViewById(R.id.tv_name)).setText(record.getLeagueName());
        // If the current team hosted, the host name on the right is tinted with the negated result
        // and the guest becomes the opponent. Otherwise the guest name on the left is tinted and
        // the host is the opponent.
        if (headEntity.getCurrTeamId().equals(record.getHostTeamId())) {
            currenTeamId = record.getGuestTeamId();
            ((TextView) item.findViewById(R.id.tv_team_name_right)).setText(tintTeamName(record.getResult() * -1,record.getHostTeamName()));
            ((TextView) item.findViewById(R.id.tv_team_name_left)).setText(record.getGuestTeamName());
        } else {
            currenTeamId = record.getHostTeamId();
            ((TextView) item.findViewById(R.id.tv_team_name_right)).setText((record.getHostTeamName()));
            ((TextView) item.findViewById(R.id.tv_team_name_left)).setText(tintTeamName(record.getResult() * -1,record.getGuestTeamName()));
        }
        ((TextView) item.findViewById(R.id.tv_score_01)).setText(record.getGuestTeamScore() + "-" + record.getHostTeamScore() );
        ((TextView) item.findViewById(R.id.tv_score_02)).setVisibility(View.GONE);
        ((TextView) item.findViewById(R.id.tv_pk)).setText(tintPk(currenTeamId, record));
        // This returns null rather than the filled row view.
        return null;
    }

}
