/*
 * Binds DotaDataBattle rows to one of two layouts: the title layout for contentItemType and the
 * row layout for every other view type. convert skips null items, then routes by the holder's view
 * type to setTitleData or setCommonData. Both read the shared showTeam flag. With the flag on, the
 * title shows the host logo and name, and each row shows the right-side team. With it off, the
 * title shows two logos around "VS" and rows hide the team block.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.dota.DotaDataBattle;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DotaDataBattleLeftRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataBattle, BaseViewHolder> {
    private Context context;
    private boolean showTeam;

    public DotaDataBattleLeftRcvAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(ListItemType.contentItemType, R.layout.u_v);
        addItemType(ListItemType.defaultItemType, R.layout.u_8);
        this.context = context;
    }

    /**
     * Only stores the flag. Rows already bound keep their old look until they are bound again, so
     * call this before data arrives or refresh afterwards.
     */
    public void setShowTeam(boolean showTeam) {
        this.showTeam = showTeam;
    }

    private void setCommonData(BaseViewHolder helper, DotaDataBattle item) {
        helper.setText(R.id.tv_item_time, item.getMatchTimeStr());
        helper.setText(R.id.tv_item_league_name, item.getLeagueName());
        // The team block's visibility is passed straight from showTeam. The logo and name are only
        // loaded when the block is shown, so hidden rows make no image request.
        helper.setGone(R.id.ll_item_team, showTeam);
        if (showTeam) {
            ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getRightLogo(), (ImageView) helper.getView(R.id.iv_item_team_logo));
            helper.setText(R.id.tv_item_team_name, item.getRightName());
        }
    }

    private void setTitleData(BaseViewHolder helper, DotaDataBattle item) {
        ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getHostLogo(), (ImageView) helper.getView(R.id.iv_item_team_logo));
        // The away logo is switched with setVisible, so when hidden it keeps its space in the
        // layout. The team text on the next branch is switched with setGone.
        if (!showTeam) {
            helper.setText(R.id.tv_item_team_name, "VS");
            helper.setVisible(R.id.iv_item_away_logo, true);
            ImgLoadUtil.loadImageWithPlaceholderK65(context, item.getAwayLogo(), (ImageView) helper.getView(R.id.iv_item_away_logo));
        } else {
            helper.setText(R.id.tv_item_team_name, item.getHostName());
            helper.setVisible(R.id.iv_item_away_logo, false);
        }
        // This view follows showTeam with setGone, so it is removed from the layout rather than
        // only hidden.
        helper.setGone(R.id.tv_item_team, showTeam);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DotaDataBattle item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(helper, item);
        } else {
            setCommonData(helper, item);
        }
    }
}
