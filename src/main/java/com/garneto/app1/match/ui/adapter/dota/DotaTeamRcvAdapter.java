/*
 * Binds DotaTeamBattle items into a list with two row types, each chosen by its view type. Rows of
 * contentItemType render as title rows showing a title and a shared label string. All other rows
 * render as hero statistic rows: logo, name, pick, ban, win rate and KDA. The background of a
 * statistic row is striped by a color index stored on the item.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.dota.DotaTeamBattle;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DotaTeamRcvAdapter extends BaseMultiItemQuickAdapter<DotaTeamBattle, BaseViewHolder> {

    private Context context;

    public DotaTeamRcvAdapter(Context context, List<DotaTeamBattle> data) {
        super(data);
        // Each item type maps to its own layout, and convert later branches on the same constants,
        // so the two must stay in step.
        addItemType(ListItemType.defaultItemType, R.layout.u_d);
        addItemType(ListItemType.contentItemType, R.layout.w_1);
        this.context = context;
    }

    private void setCommonView(BaseViewHolder baseViewHolder, DotaTeamBattle item) {
        // Striping follows the item's own color index, not its adapter position. An index of 0 or
        // 2 gets the pale tint and 1 or 3 gets white. Setting both branches matters because
        // recycled rows keep their old background.
        if (item.getItemColorIndex() % 2 == 0) {
            baseViewHolder.itemView.setBackgroundColor(0xfff8fafd);
        } else {
            baseViewHolder.itemView.setBackgroundColor(0xffffffff);
        }

        // The image is loaded into the logo view with a placeholder shown until it arrives.
        ImgLoadUtil.loadImageWithPlaceholderEnm(context, item.getLogo(), (ImageView) baseViewHolder.getView(R.id.iv_battle_hero_logo));
        baseViewHolder.setText(R.id.tv_battle_hero_name, item.getName());
        baseViewHolder.setText(R.id.tv_battle_pick, item.getPick());
        baseViewHolder.setText(R.id.tv_battle_ban, item.getBan());
        baseViewHolder.setText(R.id.tv_battle_wt, item.getWRate());
        baseViewHolder.setText(R.id.tv_battle_kda, item.getKda());

    }

    private void setTitleView(BaseViewHolder baseViewHolder, DotaTeamBattle item) {
        baseViewHolder.setText(R.id.tv_title_team_name, item.getTitle());
        // Every title row shows the same shared constant as its label.
        baseViewHolder.setText(R.id.tv_sl, StringChartEncrypt.sl);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, DotaTeamBattle item, int itemType) {
        // A null entry is skipped, leaving the recycled row's previous content in place.
        if (null == item) return;
        // The holder's view type, not the itemType parameter, picks the branch: contentItemType
        // gets the title binding, and every other type gets the statistic binding.
        if (baseViewHolder.getItemViewType() == ListItemType.contentItemType) {
            setTitleView(baseViewHolder, item);
        } else {
            setCommonView(baseViewHolder, item);
        }
    }
}
