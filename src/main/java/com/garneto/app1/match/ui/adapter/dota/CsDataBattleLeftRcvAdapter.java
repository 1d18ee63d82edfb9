/*
 * Fills the left column of a battle list that mixes header rows and match rows, told apart by item
 * type. Header rows show the host logo, then either "VS" with the away logo or the host name.
 * Match rows show time and league, plus the opposing team when enabled. The showTeam flag, set
 * through setShowTeam, switches both row types between these forms. It is read only at bind time,
 * so rows already on screen change only after the caller refreshes the adapter.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.dota.CsDataBattle;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CsDataBattleLeftRcvAdapter extends BaseMultiItemQuickAdapter<CsDataBattle, BaseViewHolder> {
    private Context context;
    private boolean showTeam;

    /**
     * Starts with an empty list. contentItemType is bound as a header and defaultItemType as a
     * match row.
     */
    public CsDataBattleLeftRcvAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(ListItemType.contentItemType, R.layout.u_v);
        addItemType(ListItemType.defaultItemType, R.layout.u_8);
        this.context = context;
    }

    private void setCommonData(BaseViewHolder helper, CsDataBattle item) {
        helper.setText(R.id.tv_item_time, item.getMatchTimeStr());
        helper.setText(R.id.tv_item_league_name, item.getLeagueName());

        // The team block is visible only while showTeam is true, and its logo and name are loaded
        // only in that case.
        helper.setGone(R.id.ll_item_team, showTeam);
        if (showTeam) {
            ImgLoadUtil.loadTeamLogo(context, item.getRightLogo(), (ImageView) helper.getView(R.id.iv_item_team_logo));

            helper.setText(R.id.tv_item_team_name, item.getRightName());
        }
    }

    private void setTitleData(BaseViewHolder helper, CsDataBattle item) {
        ImgLoadUtil.loadTeamLogo(context, item.getHostLogo(), (ImageView) helper.getView(R.id.iv_item_team_logo));

        // With showTeam off, the header reads host logo, "VS", away logo. With it on, the header
        // shows the host name and hides the away logo.
        if (!showTeam) {
            helper.setText(R.id.tv_item_team_name, "VS");
            helper.setVisible(R.id.iv_item_away_logo, true);
            ImgLoadUtil.loadTeamLogo(context, item.getAwayLogo(), (ImageView) helper.getView(R.id.iv_item_away_logo));
        } else {
            helper.setText(R.id.tv_item_team_name, item.getHostName());
            helper.setVisible(R.id.iv_item_away_logo, false);

        }
        // This view follows the same showTeam flag as the team block in match rows.
        helper.setGone(R.id.tv_item_team, showTeam);
    }

    public void setShowTeam(boolean showTeam) {
        this.showTeam = showTeam;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CsDataBattle item, int position) {
        // Null items bind nothing, so their views keep whatever a recycled holder last showed.
        if (item == null) {
            return;
        }
        // contentItemType rows are headers, and every other type is bound as a match row.
        if (helper.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(helper, item);
        } else {
            setCommonData(helper, item);
        }
    }
}
