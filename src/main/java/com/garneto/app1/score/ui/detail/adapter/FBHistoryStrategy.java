/*
 * Fills a head-to-head table. The header shows both teams' logos and names from getTeamInfo(),
 * win/draw/loss counts whose views are sized through getLayoutParmas, per-match averages of two
 * score totals, and column titles. Each row shows date, league, both teams with one name tinted by
 * result, full-time and half-time scores, and a rate tinted by tintPk. The counts and totals go
 * through the inherited toInteger, and the match count is getMatches().size(). getTeamInfo() and
 * getMatches() must therefore both be non-null.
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

public class FBHistoryStrategy extends HistoryStrategy {

    public FBHistoryStrategy(Context context) {
        this.context = context;
    }

    @Override
    public View setHeadViewValue(View headView, AnalysisHistory history) {
        ImageView ivLiftTeamName = headView.findViewById(R.id.iv_team_name_left);
        ImageView ivRightTeamName = headView.findViewById(R.id.iv_team_name_right);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context, history.getTeamInfo().getHostTeamLogo(), ivLiftTeamName);
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context, history.getTeamInfo().getGuestTeamLogo(), ivRightTeamName);
        ((TextView) headView.findViewById(R.id.tv_team_name_left)).setText(history.getTeamInfo().getHostTeamName());
        ((TextView) headView.findViewById(R.id.tv_team_name_right)).setText(history.getTeamInfo().getGuestTeamName());

        // The three counts are parsed with the inherited toInteger; deuce holds the loss count.
        int win = toInteger(history.getHostWinNum());
        int draw = toInteger(history.getHostDrawNum());
        int deuce = toInteger(history.getHostLoseNum());
        TextView tvWin = (TextView) headView.findViewById(R.id.tv_win);
        tvWin.setText(win + AppUtils.getString2(R.string.g_s));
        // The flag is true when win is zero or when neither later count is positive. So 3-0-0
        // passes true and 3-1-0 passes false.
        tvWin.setLayoutParams(getLayoutParmas(win, !(win > 0 && (draw > 0 || deuce > 0))));

        TextView tvDraw = (TextView) headView.findViewById(R.id.tv_draw);
        tvDraw.setText(draw + AppUtils.getString2(R.string.g_b));
        // The same rule as for win, but only deuce comes after draw: 2-1-2 passes false, 2-1-0
        // passes true. The loss view below passes true every time.
        tvDraw.setLayoutParams(getLayoutParmas(draw, !(draw > 0 && deuce > 0)));
        TextView tvLose = (TextView) headView.findViewById(R.id.tv_lose);
        tvLose.setText(deuce + AppUtils.getString2(R.string.g_d));
        tvLose.setLayoutParams(getLayoutParmas(deuce, true));

        // This count is the divisor for both averages. With no matches, both averages stay empty
        // strings.
        int count = history.getMatches().size();
        String scoreArea = "";
        String attack = "";
        try {
            if (count > 0) {
                // Averages are formatted to one decimal in the default locale: a total of 7 over 4
                // matches is 1.75, which prints as "1.8".
                scoreArea = String.format("%.1f", toInteger(history.getHostWinScore()) * 1.0f / count);
                attack = String.format("%.1f", toInteger(history.getHostLoseScore()) * 1.0f / count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (scoreArea == null)
            scoreArea = "";
        if (attack == null)
            attack = "";
        ((MultTextView) headView.findViewById(R.id.mult_tv_02)).setTexts(
                new StyleString(AppUtils.getString2(R.string.g_a) + scoreArea)
                        .setAlign(Paint.Align.LEFT),
                new StyleString(AppUtils.getString2(R.string.g_8) + count + AppUtils.getString2(R.string.g_v)),
                new StyleString(AppUtils.getString2(R.string.g_a) + attack)
                        .setAlign(Paint.Align.RIGHT));


        // The first title is left-aligned and 65dp wide, the last is right-aligned and 35dp wide,
        // and the middle three use the defaults.
        MultTextView multTextView = (MultTextView) headView.findViewById(R.id.mult_tv_03);
        multTextView.setTexts(
                new StyleString(AppUtils.getString2(R.string.v_s))
                        .setAlign(Paint.Align.LEFT)
                        .setWidth(DensityUtil.dp2px(65)),
                new StyleString(AppUtils.getString2(R.string.v_a)),
                new StyleString(AppUtils.getString2(R.string.v_d)),
                new StyleString(AppUtils.getString2(R.string.v_b)),
                new StyleString(StringChartEncrypt.p_kou)
                        .setAlign(Paint.Align.RIGHT)
                        .setWidth(DensityUtil.dp2px(35)));
        return headView;
    }

    @Override
    public View setViewVlaue(View contentView, AnalysisHistory data, MatchTeamInfo item) {
        // host is this past match's host id, and guest is the current fixture's guest id. guest
        // must be non-null because equals is called on it.
        String host = item.getHostTeamId();
        String guest = data.getTeamInfo().getGuestTeamId();

        ((TextView)(contentView.findViewById(R.id.tv_date))).setText(millisToDate(item.getMatchTime()));
        ((TextView)(contentView.findViewById(R.id.tv_name))).setText(item.getLeagueName());
        // If the fixture's guest hosted this match, the left (host) name is tinted with
        // item.getResult(). Otherwise the right (guest) name is tinted.
        if (guest.equals(host)) {
            ((TextView)(contentView.findViewById(R.id.tv_team_name_left))).setText(tintTeamName(item.getResult(), item.getHostTeamName()));
            ((TextView)(contentView.findViewById(R.id.tv_team_name_right))).setText(item.getGuestTeamName());
        } else {
            ((TextView)(contentView.findViewById(R.id.tv_team_name_left))).setText(item.getHostTeamName());
            ((TextView)(contentView.findViewById(R.id.tv_team_name_right))).setText(tintTeamName(item.getResult(), item.getGuestTeamName()));
        }

        ((TextView)(contentView.findViewById(R.id.tv_score_01))).setText(item.getHostTeamScore() + "-" + item.getGuestTeamScore());
        ((TextView)(contentView.findViewById(R.id.tv_score_02))).setText("(" + item.getHostTeamHalfScore() + "-" + item.getGuestTeamHalfScore() + ")");
        ((TextView)(contentView.findViewById(R.id.tv_pk))).setText(tintPk(data.getCurrTeamId(), item));
        return contentView;
    }
}
