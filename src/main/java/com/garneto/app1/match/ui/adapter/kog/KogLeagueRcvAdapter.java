/*
 * Binds KogLeague standings rows, all using a single layout. An item flagged to show a title gets
 * a group header with its title text. A divider line appears above that header unless the row is
 * at position 0. Every row then shows rank, team name and logo, win, draw and lose counts, small
 * score and total points.
 */
package com.garneto.app1.match.ui.adapter.kog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.kog.KogLeague;

import org.jetbrains.annotations.NotNull;

public class KogLeagueRcvAdapter extends BaseQuickAdapter<KogLeague, BaseViewHolder> {
    private Context context;

    public KogLeagueRcvAdapter(Context context) {
        super(R.layout.w_o);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, KogLeague item, int position) {
        if (null == item) return;
        final FrameLayout titleLayout = baseViewHolder.getView(R.id.fl_item_league);
        final View line = baseViewHolder.getView(R.id.line);
        if (item.isShowTitle()) {
            // The divider separates groups, not the top of the list. A titled row at position 0
            // gets no line, while a titled row at position 5 does.
            if (position != 0) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }
            titleLayout.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_item_title, item.getTitle());
        } else {
            // Both views are hidden explicitly, because a recycled holder may have come from a
            // titled row.
            titleLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_item_rank, String.valueOf(item.getRank()));
        baseViewHolder.setText(R.id.tv_item_team_name, item.getTeamName());
        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getTeamLogo(), (ImageView) baseViewHolder.getView(R.id.iv_item_team_logo));
        // The counts are turned into text first. If these getters return int, passing them
        // directly would match the setText overload that takes a string resource id.
        baseViewHolder.setText(R.id.tv_item_win, String.valueOf(item.getWinCount()));
        baseViewHolder.setText(R.id.tv_item_draw, String.valueOf(item.getAvgCount()));
        baseViewHolder.setText(R.id.tv_item_lose, String.valueOf(item.getLoseCount()));
        // The score is passed to setText as returned, with no conversion.
        baseViewHolder.setText(R.id.tv_item_small_score, item.getScore());
        baseViewHolder.setText(R.id.tv_item_integral, String.valueOf(item.getTotalScore()));
        item.isShowSelect();
    }
}
