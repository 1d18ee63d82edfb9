/*
 * Fills the fixed left part of a player stats table. Each player row loads the avatar with Glide
 * and shows the player's name, and header rows keep their layout's content. Rows are told apart by
 * item type, with contentItemType as header and every other type as a player row.
 */
package com.garneto.app1.match.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.constant.ListItemType;
import com.garneto.app1.match.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CsMatchResultTeamAdapterLeft extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {
    private Context context;
    private boolean showTeam;

    public CsMatchResultTeamAdapterLeft(Context context) {
        super(new ArrayList<>());
        addItemType(ListItemType.contentItemType, R.layout.u_6);
        addItemType(ListItemType.defaultItemType, R.layout.u_4);
        this.context = context;
    }

    private void setCommonData(BaseViewHolder helper, CsOutsPlayer item) {
        ImageView faceImageView = helper.getView(R.id.iv_cs_member_logo_left);

        // Glide ties the load to the given context and shows h_q while the image loads.
        Glide.with(context).load(item.getPlayerPicUrl()).placeholder(R.mipmap.h_q).into(faceImageView);
        helper.setText(R.id.tv_cs_member_nickname, "" + item.getPlayerCnName());
    }


    public void setShowTeam(boolean showTeam) {
        this.showTeam = showTeam;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CsOutsPlayer item, int position) {
        // Null items bind nothing, so a recycled row keeps its previous content.
        if (item == null) {
            return;
        }
        // Headers go to setTitleData, which sets nothing.
        if (helper.getItemViewType() == ListItemType.contentItemType) {
            setTitleData(helper, item);
        } else {
            setCommonData(helper, item);
        }
    }

    private void setTitleData(BaseViewHolder helper, CsOutsPlayer item) {

    }
}
