/*
 * Shows a row of player avatars with names, and highlights the selected player with a different
 * name colour and avatar border. Selection is read from each CsPlayer's isSelect flag, so moving
 * the highlight means updating those flags and refreshing the adapter.
 */
package com.garneto.app1.match.ui.adapter.cs;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.cs.CsPlayer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CsPlayerAvatarRcvAdapter extends BaseQuickAdapter<CsPlayer, BaseViewHolder> {
    private Context context;

    public CsPlayerAvatarRcvAdapter(List<CsPlayer> data, Context context) {
        super(R.layout.u_o, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CsPlayer item, int position) {
        STCircleImageView avatarView = helper.getView(R.id.iv_item_avatar);
        // The avatar loads through the context passed to the constructor, while the colours below
        // resolve through the base adapter's mContext.
        ImgLoadUtil.loadPlayerAvatar(context, item.getPlayerPicUrl(), avatarView);
        helper.setText(R.id.tv_item_name, item.getPlayerName());

        // Both branches set the name colour and the border, so a recycled row never keeps the
        // other state.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_item_name, SkinCompatResources.getColor(mContext, R.color.skin_505B71_CCFFFFFF));
            avatarView.setBorderColorRes(R.color.color_ff387fd2);
        } else {
            helper.setTextColor(R.id.tv_item_name, SkinCompatResources.getColor(mContext, R.color.skin_9BA7BD_66FFFFFF));
            avatarView.setBorderColorRes(R.color.color_ffe7f0fc);
        }
    }
}
