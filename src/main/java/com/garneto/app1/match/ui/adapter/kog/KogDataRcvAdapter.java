/*
 * Binds KogData into a list with two row types that starts empty and is filled later through the
 * base adapter. Rows of contentItemType show a team summary: an optional title, win and lose
 * counts, win rate, a draw count hidden when it is "0", and a blue or red bar chosen by the host
 * flag. Every other row is a match row with league, best-of, both teams, scores and time. On a
 * match row, a league header appears only on the first row of each run of equal league ids, found
 * by comparing with the previous entry in getData().
 */
package com.garneto.app1.match.ui.adapter.kog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import org.apache.commons.codec.binary.StringUtils;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.kog.KogData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class KogDataRcvAdapter extends BaseMultiItemQuickAdapter<KogData, BaseViewHolder> {
    private Context context;

    public KogDataRcvAdapter(Context context) {
        // A mutable empty list is handed to the base adapter so rows can be added to it later.
        super(new ArrayList<KogData>());
        addItemType(ListItemType.contentItemType, R.layout.w_f);
        addItemType(ListItemType.defaultItemType, R.layout.w_q);
        this.context = context;
    }

    private void setCommonData(BaseViewHolder baseViewHolder, KogData item) {
        // The adapter position is used directly as an index into getData(), which assumes no
        // header rows come before the data. At -1, when unbound, the league header visibility is
        // not set below.
        final int position = baseViewHolder.getAdapterPosition();
        final FrameLayout leagueView = baseViewHolder.getView(R.id.fl_item_league);
        // Show the league header only when the league differs from the previous item's
        if (position > 0) {
            // Tracing league ids A, A, B at positions 0, 1 and 2: position 0 shows the header, 1
            // hides it because it matches A, and 2 shows it. StringUtils.equals treats two null
            // ids as equal. The size check keeps the previous index inside the list.
            if (position - 1 < getData().size() && !StringUtils.equals(item.getLeagueId(), getData().get(position - 1).getLeagueId())) {
                leagueView.setVisibility(View.VISIBLE);
            } else {
                leagueView.setVisibility(View.GONE);
            }
        } else if (position == 0) {
            leagueView.setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.tv_league_name, item.getLeagueName());
        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getLeagueLogo(), (ImageView) baseViewHolder.getView(R.id.iv_league_logo));
        // For example, a getBo value of "3" is shown as "BO3".
        baseViewHolder.setText(R.id.tv_item_bo, "BO".concat(item.getBo()));
        baseViewHolder.setText(R.id.tv_top_team_name, item.getHomeTeamName());
        baseViewHolder.setText(R.id.tv_bottom_team_name, item.getAwayTeamName());
        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getHomeTeamLogo(), (ImageView) baseViewHolder.getView(R.id.iv_top_team_logo));
        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getAwayTeamLogo(), (ImageView) baseViewHolder.getView(R.id.iv_bottom_team_logo));
        baseViewHolder.setText(R.id.tv_top_team_score, String.valueOf(item.getHomeTeamScore()));
        baseViewHolder.setText(R.id.tv_bottom_team_score, String.valueOf(item.getAwayTeamScore()));
        baseViewHolder.setText(R.id.tv_item_date, item.getMatchTime());
    }

    private void setTitleData(BaseViewHolder baseViewHolder, KogData item) {
        String title = item.getTitle();
        // The flag icon and the title text are toggled together, driven only by whether the title
        // is null or empty.
        if (TextUtils.isEmpty(title)) {
            baseViewHolder.setGone(R.id.iv_item_flag, false);
            baseViewHolder.setGone(R.id.tv_item_title, false);
        } else {
            baseViewHolder.setGone(R.id.iv_item_flag, true);
            baseViewHolder.setGone(R.id.tv_item_title, true);
            baseViewHolder.setText(R.id.tv_item_title, title);
        }
        // This uses the same shared label constant as the Dota title rows.
        baseViewHolder.setText(R.id.tv_flag_wt, StringChartEncrypt.sl);
        baseViewHolder.setText(R.id.tv_item_team_name, item.getTitleTeamName());
        baseViewHolder.setText(R.id.tv_item_win, item.getWinCount());
        baseViewHolder.setText(R.id.tv_item_lose, item.getLoseCount());
        baseViewHolder.setText(R.id.tv_item_wt, item.getWRate());
        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getTitleTeamLogo(), (ImageView) baseViewHolder.getView(R.id.iv_item_team_logo));
        String avgScore = item.getAvgCount();
        // Only the exact string "0" hides the draw count and its label. A null count also takes
        // the shown branch, because "0".equals(null) is false.
        if (!"0".equals(avgScore)) {
            baseViewHolder.setText(R.id.tv_item_draw, avgScore);
            baseViewHolder.setVisibleGone(R.id.tv_flag_draw, true);
            baseViewHolder.setVisibleGone(R.id.tv_item_draw, true);
        } else {
            baseViewHolder.setVisibleGone(R.id.tv_flag_draw, false);
            baseViewHolder.setVisibleGone(R.id.tv_item_draw, false);
        }
        View flagView = baseViewHolder.getView(R.id.view_item_flag);
        if (item.isHostFlag()) {
            // 主场
            flagView.setBackgroundColor(0xff4980f1);
        } else {
            // 客场
            flagView.setBackgroundColor(0xfff84442);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, KogData item, int itemType) {
        if (null == item) return;
        // Same dispatch as the Dota team adapter: contentItemType binds the summary, and
        // everything else binds a match row.
        if (baseViewHolder.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(baseViewHolder, item);
        } else {
            setCommonData(baseViewHolder, item);
        }
    }
}
