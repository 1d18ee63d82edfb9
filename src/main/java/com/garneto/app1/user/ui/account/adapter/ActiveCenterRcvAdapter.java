/*
 * Binds each banner entry in a list to a row that contains only a circular image. Each row loads
 * the entry's image URL into that image, with a placeholder.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.user.R;

import java.util.List;

public class ActiveCenterRcvAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

    private Context context;

    public ActiveCenterRcvAdapter(Context context, @Nullable List<CommonBannerInfo> data) {
        // Every row inflates the same layout, k_ha.
        super(R.layout.k_ha, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonBannerInfo item, int position) {
        STCircleImageView iv_user_item_active_icon = holder.getView(R.id.iv_user_item_active_icon);
        // Loads through the base adapter's mContext, not through the context field set in the
        // constructor.
        ImgLoadUtil.loadImageWithPlaceholderE24(mContext, item.getImgUrl(), iv_user_item_active_icon);
    }
}
