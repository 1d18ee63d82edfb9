/*
 * Fills the scrolling stats part of the player table, matching the rows of the left adapter. Each
 * player row shows kills with headshots, deaths, assists with flash assists, KAST, kill-death
 * difference, ADR, first-kill difference and rating, and rows are striped by position. Header rows
 * are registered with their own layout and bind nothing.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CsMatchResultTeamAdapterRight extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {
    private Context context;

    public CsMatchResultTeamAdapterRight(Context context) {
        super(new ArrayList<>());
        addItemType(ListItemType.contentItemType, R.layout.u_s);
        addItemType(ListItemType.defaultItemType, R.layout.u_3);
        this.context = context;
    }

    private void setCommonData(BaseViewHolder helper, CsOutsPlayer item) {
        // Paired values share one cell, with the second in brackets. For example, 20 kills with 9
        // headshots show as "20(9)".
        helper.setText(R.id.tv_khs_value, item.getKills() + "(" + item.getHeadshot() + ")");
        helper.setText(R.id.tv_d_value, "" + item.getDeaths());
        helper.setText(R.id.tv_af_value, item.getAssists() + "(" + item.getAssistsFlash() + ")");
        helper.setText(R.id.tv_ksta_value, "" + item.getKast());
        helper.setText(R.id.tv_kdiff_value, "" + item.getKdDiff());
        helper.setText(R.id.tv_adr_value, "" + item.getAdr());
        helper.setText(R.id.tv_fkdiff_value, "" + item.getFkDiff());
        // The rating shows "0" when it is null, empty or contains the text "null", and is shown
        // unchanged otherwise. For example, "1.15" stays "1.15".
        helper.setText(R.id.tv_rating_value, item.getRating20() == null || item.getRating20().isEmpty() || item.getRating20().contains("null") ? "0" : "" + item.getRating20());

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CsOutsPlayer item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(helper, item);
        } else {
            // Even positions get the striped colour. Odd positions are reset to transparent.
            if (position % 2 == 0) {
                // The stripe colour resolves through the skin resources, so it follows the current
                // theme, while the other rows use a plain transparent value.
                helper.setBackgroundColor(R.id.rl_host_team_data_container, SkinCompatResources.getColor(mContext, R.color.skin_66EDF3FC_0AFFFFFF));
            } else {
                helper.setBackgroundColor(R.id.rl_host_team_data_container, Color.TRANSPARENT);
            }
            setCommonData(helper, item);
        }
    }

    /**
     * Header rows take all their content from the layout.
     */
    private void setTitleData(BaseViewHolder helper, CsOutsPlayer item) {

    }
}
