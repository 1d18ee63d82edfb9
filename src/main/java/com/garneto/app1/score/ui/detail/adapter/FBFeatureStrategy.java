/*
 * Fills the header and rows of a one-team feature table from an AnalysisHistory. setHeadViewValue
 * writes the team name and logo, then five column titles: date, competition, host, guest and gap.
 * setViewVlaue writes one MatchTeamInfo row and tints whichever side's id equals
 * history.getCurrTeamId(). The inherited context field is set in the constructor, and both methods
 * use it for resources and image loading.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;

public class FBFeatureStrategy extends FeatureStrategy {

    /**
     * Both methods read this context, so it must not be null.
     */
    public FBFeatureStrategy(Context context) {
        this.context = context;
    }

    @Override
    public View setHeadViewValue(View headView, AnalysisHistory history) {
        ((TextView) headView.findViewById(R.id.tv_team_name)).setText(history.getCurrTeamName());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context, history.getCurrTeamLogo(), (ImageView) headView.findViewById(R.id.iv_team_name));

        MultTextView multTextView = (MultTextView) headView.findViewById(R.id.mult_tv_01);
        // The date column is a fixed 60dp wide, left-aligned, with 14dp of left padding. The gap
        // column is a fixed 35dp, right-aligned. The three middle titles use the StyleString
        // defaults.
        multTextView.setTexts(new StyleString("日期")
                        .setWidth(DensityUtil.dp2px(60))
                        .setAlign(Paint.Align.LEFT)
                        .setPaddingLeft(DensityUtil.dp2px(14)),
                new StyleString("赛事"),
                new StyleString("主队"),
                new StyleString("客队"),
                new StyleString("间隔")
                        .setAlign(Paint.Align.RIGHT)
                        .setWidth(DensityUtil.dp2px(35)));

        // The header is filled in place, and the value returned here is null, not headView.
        return null;
    }

    @Override
    public View setViewVlaue(View contentView, AnalysisHistory history, MatchTeamInfo analysisMatchInfo) {
        // getCurrTeamId() has equals called on it, so it must be non-null.
        String host = history.getCurrTeamId();
        int hostColor = context.getResources().getColor(R.color.color_FF1E1E1E);
        int guestColor = context.getResources().getColor(R.color.color_FF1E1E1E);
        // Both names start as color_FF1E1E1E. Only the side whose id matches the current team
        // switches to color_ffda5f54. Host is checked first, so if both ids matched, only the host
        // name would be tinted. If neither matches, both names keep the default colour.
        if (host.equals(analysisMatchInfo.getHostTeamId())) {
            hostColor = context.getResources().getColor(R.color.color_ffda5f54);
        } else if (host.equals(analysisMatchInfo.getGuestTeamId())) {
            guestColor = context.getResources().getColor(R.color.color_ffda5f54);
        }
        ((TextView) contentView.findViewById(R.id.tv_time)).setText(millisToDate(analysisMatchInfo.getMatchTime()));
        ((TextView) contentView.findViewById(R.id.tv_match_name)).setText(analysisMatchInfo.getLeagueName());

        ((TextView) contentView.findViewById(R.id.tv_guest_team_name)).setText(TextTinter.createColoredText(analysisMatchInfo.getGuestTeamName(), guestColor));
        ((TextView) contentView.findViewById(R.id.tv_host_team_name)).setText(TextTinter.createColoredText(analysisMatchInfo.getHostTeamName(), hostColor));
        ((TextView) contentView.findViewById(R.id.tv_gap)).setText(analysisMatchInfo.getTimeInterval() + "天");
        return contentView;
    }
}
