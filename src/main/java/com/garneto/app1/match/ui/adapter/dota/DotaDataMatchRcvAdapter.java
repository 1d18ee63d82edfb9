/*
 * Renders a team's match history as a title row followed by match rows, chosen by the holder's
 * view type. The title row shows the team, win/draw/loss counts and a derived win rate, plus an
 * optional current-league filter toggle. Match rows show an optional league banner, the time, the
 * BO count, both teams' logos, names, scores and values, and a win flag for the winning side.
 * convert skips null items and registers the league-toggle click on every bind before routing the
 * holder.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ArithUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.dota.DotaDataMatch;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DotaDataMatchRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataMatch, BaseViewHolder> {
    private Context context;

    public DotaDataMatchRcvAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(ListItemType.contentItemType, R.layout.u_0);
        addItemType(ListItemType.defaultItemType, R.layout.u_l);
        this.context = context;
    }

    private void setCommonData(BaseViewHolder helper, DotaDataMatch item) {
        // The league banner is shown only when the item says so, and its logo is only requested
        // then. Otherwise setGone with false removes it from the layout.
        if (item.isShowLeague()) {
            helper.setVisible(R.id.fl_item_league, true);
            helper.setText(R.id.tv_item_league_name, item.getLeagueName());
            ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getLeagueLogo(), (ImageView) helper.getView(R.id.iv_item_league_logo));
        } else {
            helper.setGone(R.id.fl_item_league, false);
        }
        helper.setText(R.id.tv_item_time, item.getMatchTimeStr());
        // The value is prefixed with "BO", so a bo of 3 shows "BO3".
        helper.setText(R.id.tv_item_bo, "BO" + item.getBo());

        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getHomeTeamLogo(), (ImageView) helper.getView(R.id.iv_item_host_logo));
        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getAwayTeamLogo(), (ImageView) helper.getView(R.id.iv_item_away_logo));

        helper.setText(R.id.tv_item_host_name, item.getHomeTeamName());
        helper.setText(R.id.tv_item_away_name, item.getAwayTeamName());
        helper.setText(R.id.tv_item_host_score, item.getHomeTeamScore());
        helper.setText(R.id.tv_item_away_score, item.getAwayTeamScore());
        helper.setText(R.id.tv_item_host_ods, item.getHomeValue());
        helper.setText(R.id.tv_item_away_ods, item.getAwayValue());
        // hostWinFlag 1 marks the host and -1 marks the away side. Any other value, such as 0,
        // leaves both flags invisible; they still keep their space because setVisible is used.
        helper.setVisible(R.id.iv_item_host_win_flag, item.getHostWinFlag()==1);
        helper.setVisible(R.id.iv_item_away_win_flag, item.getHostWinFlag()==-1);
    }

    private void setTitleData(BaseViewHolder helper, DotaDataMatch item) {
        // The title block's visibility follows the item's isHostFlag.
        helper.setGone(R.id.fl_item_title, item.isHostFlag());
        helper.setText(R.id.tv_sl, StringChartEncrypt.sl);
        helper.setText(R.id.tv_item_title, "比赛记录");
        helper.setText(R.id.tv_item_team_name, item.getTitleTeamName());
        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getTitleTeamLogo(), (ImageView) helper.getView(R.id.iv_item_team_logo));
        String winCount = item.getWinCount();
        String matchCount = item.getMatchCount();
        String drawCount = item.getDrawCount();
        String wtStr;
        // A match count of exactly "0" short-circuits to "0%", so ArithUtil.div is never asked to
        // divide by zero for that value.
        if ("0".equals(matchCount)) {
            wtStr = "0%";
        } else {
            // The win rate is winCount divided by matchCount through ArithUtil, multiplied by 100
            // and suffixed with "%". The counts stay strings throughout.
            wtStr = ArithUtil.mul(ArithUtil.div(winCount, matchCount, 2), Integer.valueOf(100), 0) + "%";
        }
        // When drawCount is "0", both the draw label and the draw count are removed with setGone.
        // Otherwise both are made visible and the count is filled, because a recycled holder may
        // have hidden them earlier.
        if ("0".equals(drawCount)) {
            helper.setGone(R.id.tv_item_draw_flag, false);
            helper.setGone(R.id.tv_item_draw_count, false);
        } else {
            helper.setVisible(R.id.tv_item_draw_flag, true);
            helper.setVisible(R.id.tv_item_draw_count, true);
            helper.setText(R.id.tv_item_draw_count, drawCount);
        }
        helper.setText(R.id.tv_item_win_count, winCount);
        helper.setText(R.id.tv_item_lose_count, item.getFailCount());
        helper.setText(R.id.tv_item_wt, wtStr);
        // The league-filter toggle appears only when the item allows filtering. Its selected state
        // mirrors isFilterLeague so the drawable can show whether the filter is active.
        if (item.isShowFilterLeague()) {
            LinearLayout linearLayout = helper.getView(R.id.ll_item_current_league);
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.setSelected(item.isFilterLeague());
        } else {
            helper.setGone(R.id.ll_item_current_league, false);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DotaDataMatch item, int position) {
        if (item == null) {
            return;
        }
        // Registered before routing so that a tap on the league toggle reaches the adapter's
        // child-click callback. The callback decides what filtering to do.
        helper.addOnClickListener(R.id.ll_item_current_league);
        if (helper.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(helper, item);
        } else {
            setCommonData(helper, item);
        }
    }
}
