/*
 * Fills the basketball team-schedule list in the match analysis detail. setHeadViewValue writes
 * the current team's name and logo and a five-column header into the head view. setViewVlaue then
 * fills one row per MatchTeamInfo. Both methods read the current team from the same
 * AnalysisHistory, and the row method compares its id with each side of the match to decide which
 * team name gets the accent colour.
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
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.common.widget.StyleString;
import com.garneto.app1.score.R;

public class BBFeatureStrategy extends FeatureStrategy {


    /**
     * The context is the inherited FeatureStrategy field and must be set here, because both
     * methods use it for colour lookups and logo loading.
     */
    public BBFeatureStrategy(Context context) {
        this.context = context;
    }

    @Override
    public View setHeadViewValue(View headView, AnalysisHistory headEntity) {
        ((TextView) headView.findViewById(R.id.tv_team_name)).setText(headEntity.getCurrTeamName());
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context,headEntity.getCurrTeamLogo(), (android.widget.ImageView) headView.findViewById(R.id.iv_team_name));
        ((MultTextView) headView.findViewById(R.id.mult_tv_01)).setTexts(new StyleString(AppUtils.getString2(R.string.g_3)).setWidth(DensityUtil.dp2px(60)).setAlign(Paint.Align.LEFT).setPaddingLeft(DensityUtil.dp2px(14)),
                new StyleString("赛事"),
                new StyleString("客队"),
                new StyleString("主队"),
                new StyleString("间隔").setAlign(Paint.Align.RIGHT).setWidth(DensityUtil.dp2px(35)));
        // This returns null rather than the filled view, so callers cannot use the return value to
        // reach the head view.
        return null;
    }

    @Override
    public View setViewVlaue(View baseView, AnalysisHistory headEntity, MatchTeamInfo item) {
        int colorDefault = context.getResources().getColor(R.color.color_FF999999);
        // The current team id must be non-null, because equals is called on it for every row.
        String currenTeamId = headEntity.getCurrTeamId();//当前球队
        // Both names start in the default dark colour, and at most one side switches to the accent
        // colour. The host is checked first, so if the current team id matches neither side, both
        // names stay dark.
        int  hostColor=context.getResources().getColor(R.color.color_FF1E1E1E);
        int guestColor=context.getResources().getColor(R.color.color_FF1E1E1E);
        // Further down, the guest name is written into tv_host_team_name and the host name into
        // tv_guest_team_name, each with its own colour. This follows the header's guest-then-host
        // order.
        if (currenTeamId.equals(item.getHostTeamId())){
             hostColor=context.getResources().getColor(R.color.color_ffda5f54);
        }else if (currenTeamId.equals(item.getGuestTeamId())){
             guestColor=context.getResources().getColor(R.color.color_ffda5f54);
        }
        ((TextView) baseView.findViewById(R.id.tv_time)).setText(millisToDate(item.getMatchTime()));
        ((TextView) baseView.findViewById(R.id.tv_match_name)).setText(item.getLeagueName());
        ((TextView) baseView.findViewById(R.id.tv_host_team_name)).setText(TextTinter.createColoredText(item.getGuestTeamName(), guestColor));
        ((TextView) baseView.findViewById(R.id.tv_guest_team_name)).setText(TextTinter.createColoredText(item.getHostTeamName(), hostColor));
        ((TextView) baseView.findViewById(R.id.tv_gap)).setText(item.getTimeInterval() + AppUtils.getString2(R.string.v_o));
        return baseView;

    }

}
