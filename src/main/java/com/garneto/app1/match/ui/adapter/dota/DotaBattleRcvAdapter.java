/*
 * Lists hero statistics grouped under team headers. A header shows the host or away team from the
 * shared MatchInfo, depending on the item's isHostFlag. A hero row shows the hero image, the hero
 * name and five rates, each followed by "%". Header spacing depends on position: a header at
 * position 0 gets the layout's original top margin, and every later header gets 4dp. The original
 * margin is captured the first time any header is bound.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.lol.DotaBattle;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class DotaBattleRcvAdapter extends BaseMultiItemQuickAdapter<DotaBattle, BaseViewHolder> {
    private Context context;
    private MatchInfo matchInfo;
    /**
     * Null until a header is first bound, and then holds that header's top margin from the layout.
     */
    private Integer titleTopMargin;
    public DotaBattleRcvAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<>());
        addItemType(ListItemType.contentItemType, R.layout.u_a);
        addItemType(ListItemType.defaultItemType, R.layout.u_d);
        this.context = context;
        this.matchInfo = matchInfo;
    }

    private void setCommonData(BaseViewHolder helper, DotaBattle item) {
        item.getItemColorIndex();

        ImageView heroLogoImageView = (ImageView) helper.getView(R.id.iv_battle_hero_logo);
        ImgLoadUtil.loadHeroImage(context, item.getHeroImg(), heroLogoImageView);

        helper.setText(R.id.tv_battle_hero_name, item.getHeroName());
        // Each rate is shown as its value with "%" appended. For example, a rate of 52 shows as
        // "52%".
        helper.setText(R.id.tv_battle_role_type, item.getWRate()+"%");
        helper.setText(R.id.tv_battle_pick, item.getOneBloodRate()+"%");
        helper.setText(R.id.tv_battle_ban, item.getOneTowerRate()+"%");
        helper.setText(R.id.tv_battle_wt, item.getFiveKillRate()+"%");
        helper.setText(R.id.tv_battle_kda, item.getTenKillRate()+"%");
    }

    private void setTitleData(BaseViewHolder helper, DotaBattle item, int posiotn) {
        helper.setText(R.id.tv_sl, StringChartEncrypt.sl);
        // The header picks host or away logo and name from matchInfo, which must be non-null when
        // headers are bound.
        if (item.isHostFlag()) {
            ImageView heroLogoImageView = (ImageView) helper.getView(R.id.iv_title_team_logo);
            ImgLoadUtil.loadTeamLogo(context, matchInfo.getHostLogo(), heroLogoImageView);
            helper.setText(R.id.tv_title_team_name, matchInfo.getHostName());

        } else {
            ImageView heroLogoImageView = (ImageView) helper.getView(R.id.iv_title_team_logo);
            ImgLoadUtil.loadTeamLogo(context, matchInfo.getAwayLogo(), heroLogoImageView);
            helper.setText(R.id.tv_title_team_name, matchInfo.getAwayName());
        }
        // The cast expects the item view to carry RecyclerView layout params, which holds once the
        // view is attached to the RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Captured only once, from whichever header is bound first, and reused for position 0
        // afterwards.
        if (titleTopMargin == null) {
            titleTopMargin = layoutParams.topMargin;
        }
        // A header at position 0 gets the captured margin, and a header at, say, position 6 gets
        // 4dp converted to pixels.
        if (posiotn != 0) {
            layoutParams.topMargin = CommondUtil.dpToPxInt(4);
        } else {
            layoutParams.topMargin = titleTopMargin;
        }
        // Setting the params again makes the view lay out with the changed margin.
        helper.itemView.setLayoutParams(layoutParams);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DotaBattle item, int position) {
        // Null items bind nothing, so recycled views keep their previous content.
        if (item == null) {
            return;
        }
        // contentItemType rows are team headers and need the position for their margin. Every
        // other type is a hero row.
        if (helper.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(helper, item, position);
        } else {
            setCommonData(helper, item);
        }
    }
}
