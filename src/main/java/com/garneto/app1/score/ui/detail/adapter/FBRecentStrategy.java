/*
 * Fills a one-team recent-form table. The header shows the logo and name, a coloured win • draw •
 * loss line, a line with goals for and against plus a coloured win percentage, and column titles.
 * Each row shows date, league and teams, tints the current team's name with the negated result,
 * and shows the scores. The overridden tintPk colours the getAsiaRate value by checking the goal
 * margin against that rate from the current team's side.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;

public class FBRecentStrategy extends RecentStrategy {

    public FBRecentStrategy(Context context) {
        this.context = context;
    }

    @Override
    public View setHeadViewValue(View headView, AnalysisHistory analysisHistory) {
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context, analysisHistory.getCurrTeamLogo(), (ImageView) headView.findViewById(R.id.iv_team_name));
        ((TextView) headView.findViewById(R.id.tv_team_name)).setText(analysisHistory.getCurrTeamName());
        // These counts are parsed outside any try, so a null or non-numeric count throws
        // NumberFormatException out of this method.
        int win = Integer.valueOf(analysisHistory.getHostWinNum());
        int draw = Integer.valueOf(analysisHistory.getHostDrawNum());
        int deuce = Integer.valueOf(analysisHistory.getHostLoseNum());
        SpannableStringBuilder scoreSpan = new SpannableStringBuilder();
        // The win part is coloured color_ffda5f54 and the loss part color_3cb8ff. The draw part
        // stays uncoloured between the bullet separators.
        scoreSpan.append(TextTinter.createColoredTextFromResource(context, win + StringChartEncrypt.BTTING_ITEM_WIN, R.color.color_ffda5f54))
                .append("  •  " + draw + StringChartEncrypt.BTTING_ITEM_DRAW + "  •  ")
                .append(TextTinter.createColoredTextFromResource(context, deuce + StringChartEncrypt.BTTING_ITEM_LOSE, R.color.color_3cb8ff));


        ((TextView) headView.findViewById(R.id.tv_score)).setText(scoreSpan);

        String winPercent = "0";
        try {
            // no matches played: keep "0" instead of dividing by zero
            if (win + draw + deuce > 0) {
                // Float division, formatted to one decimal: 6-2-2 gives 100×6/10, shown as "60.0".
                // With no games, the text stays "0".
                winPercent = String.format("%.1f", 100f * win / (win + draw + deuce));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableStringBuilder winPossibleSpan = new SpannableStringBuilder();
        // The goal totals are shown as they are returned, followed by the label and then the
        // percentage, coloured and ending in "%".
        String winPossibleKey = "进" + analysisHistory.getHostWinScore() + "球 失" + analysisHistory.getHostLoseScore() + "球 " + StringChartEncrypt.sl;
        winPossibleSpan.append(winPossibleKey)
                .append(TextTinter.createColoredTextFromResource(context, winPercent + "%", R.color.color_ffda5f54));
        ((TextView) headView.findViewById(R.id.tv_score_win_possible)).setText(winPossibleSpan);

        MultTextView multTextView = (MultTextView) headView.findViewById(R.id.mult_tv_01);
        // The first title is left-aligned at 65dp and the last is right-aligned at 35dp; the
        // middle ones use the defaults.
        multTextView.setTexts(
                new StyleString("日期赛事")
                        .setAlign(Paint.Align.LEFT)
                        .setWidth(DensityUtil.dp2px(65)),//日期赛事
                new StyleString("主队"),//主队
                new StyleString("比分"), //比分
                new StyleString("客队"),//客队
                new StyleString(StringChartEncrypt.p_kou)
                        .setAlign(Paint.Align.RIGHT)
                        .setWidth(DensityUtil.dp2px(35)));
        return headView;
    }

    @Override
    public View setViewVlaue(View contentView, AnalysisHistory analysisHistory, MatchTeamInfo item) {
        ((TextView) contentView.findViewById(R.id.tv_date)).setText(millisToDate(item.getMatchTime()));
        ((TextView) contentView.findViewById(R.id.tv_name)).setText(item.getLeagueName());
        // Tints the host name when the current team hosted. In every other case the guest name is
        // tinted, even when the guest id does not match either.
        if (analysisHistory.getCurrTeamId().equals(item.getHostTeamId())) {
            ((TextView) contentView.findViewById(R.id.tv_team_name_left)).setText(tintTeamName(-item.getResult(), item.getHostTeamName()));
            ((TextView) contentView.findViewById(R.id.tv_team_name_right)).setText(item.getGuestTeamName());
        } else {
            ((TextView) contentView.findViewById(R.id.tv_team_name_left)).setText(item.getHostTeamName());
            ((TextView) contentView.findViewById(R.id.tv_team_name_right)).setText(tintTeamName(-item.getResult(), item.getGuestTeamName()));
        }

        ((TextView) contentView.findViewById(R.id.tv_score_01)).setText(item.getHostTeamScore() + "-" + item.getGuestTeamScore());
        ((TextView) contentView.findViewById(R.id.tv_score_02)).setText("(" + item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore() + ")");
        ((TextView) contentView.findViewById(R.id.tv_pk)).setText(tintPk(analysisHistory.getCurrTeamId(), item));
        // The row is filled in place, and the value returned here is null, not contentView.
        return null;
    }

    @Override
    protected SpannableString tintPk(String currentHostId, MatchTeamInfo matchHistory) {
        String spannV = matchHistory.getAsiaRate();

        // An empty or "-" rate is returned uncoloured; a null rate becomes an empty string.
        if (TextUtils.isEmpty(spannV) || "-".equals(spannV)) return new SpannableString(spannV == null ? "" : spannV);


        float score1 = toFloat(matchHistory.getHostTeamScore());
        float score2 = toFloat(matchHistory.getGuestTeamScore());
        float right = toFloat(spannV);

        // With the current team at home, the rate is coloured color_ffda6055 when the host score
        // minus the rate still beats the guest score. For example, 3-1 with rate 1.5 gives 1.5 >
        // 1, so it is tinted. 2-1 with rate 1.5 gives 0.5, so it gets color_fff16a854.
        if (currentHostId.equals(matchHistory.getHostTeamId())) {
            if (score1 - right > score2) {
                return TextTinter.createColoredTextFromResource(context, spannV, R.color.color_ffda6055);
            } else {
                return TextTinter.createColoredTextFromResource(context, spannV, R.color.color_fff16a854);
            }
        } else if (currentHostId.equals(matchHistory.getGuestTeamId())) {
            // The away case mirrors this: the guest score plus the rate must exceed the host
            // score. For example, 1-2 with rate 0.5 gives 2.5 > 1.
            if (score2 + right > score1) {
                return TextTinter.createColoredTextFromResource(context, spannV, R.color.color_ffda6055);
            } else {
                return TextTinter.createColoredTextFromResource(context, spannV, R.color.color_fff16a854);
            }
        }
        // If the current team is neither side, the rate is returned uncoloured.
        return new SpannableString(spannV);
    }

}
