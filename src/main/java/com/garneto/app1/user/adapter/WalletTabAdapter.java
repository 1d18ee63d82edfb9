/*
 * Renders payment-channel tabs: each row shows the channel name, a 24dp square logo, and a text
 * color and background chosen by the item's isSelect flag. Selection is read only from the item,
 * so moving the highlight needs the flags changed and the list refreshed.
 */
package com.garneto.app1.user.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.WalletTabList;

import java.util.List;

public class WalletTabAdapter extends BaseQuickAdapter<WalletTabList, BaseViewHolder> {
    public WalletTabAdapter(@Nullable List<WalletTabList> data) {
        super(R.layout.k_l2,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletTabList item, int position) {

        helper
            .setText(R.id.iv_wallet_item_title,item.getShowName())
            .setTextColor(R.id.iv_wallet_item_title,item.isSelect() ? SkinCompatResources.getColor(mContext, R.color.color_67B6FF) : SkinCompatResources.getColor(mContext, R.color.skin_2C2A29_E5FFFFFF));

        // Both target dimensions are 24dp converted to pixels by DisplayUtil, so the logo is
        // requested at that square size whatever the source image is.
        ImgLoadUtil.loadImageResized(mContext, item.getLogoUrl(), (ImageView) helper.getView(R.id.iv_wallet_item_icon), DisplayUtil.dpToPx(24.0F), DisplayUtil.dpToPx(24.0F));

        // Unlike the title color, the background uses plain drawable ids rather than a skin
        // lookup.
        helper.setBackgroundRes(R.id.rl_pay_layout, item.isSelect() ?  R.drawable.k_2s : R.drawable.k_2b);

    }
}
