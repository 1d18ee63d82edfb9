/*
 * Binds AnchorVipSeat rows with an avatar, a badge image and a nickname, and adjusts each row's
 * divider. Rows before the last indent the divider by the dp_68 dimension, while the last row's
 * divider starts at the left edge. Both branches assign leftMargin, so a recycled view always gets
 * the value for its current position.
 */
package com.garneto.app1.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.AnchorVipSeat;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorVipSeatAdapter extends BaseQuickAdapter<AnchorVipSeat, BaseViewHolder> {


    public AnchorVipSeatAdapter(@Nullable List<AnchorVipSeat> data) {
        super(R.layout.z_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorVipSeat item, int position) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageView ivLevel = helper.getView(R.id.ivVipLevel);
        TextView name = helper.getView(R.id.tvName);

        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImgUrl(), ivAvatar);
        ImgLoadUtil.loadImage(mContext, item.getBadgeUrl(), ivLevel);

        name.setText(item.getNickname());

        View divideLine = helper.getView(R.id.divideLine);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divideLine.getLayoutParams();
        // 最后一项的分割线不缩进
        if (position == getItemCount() - 1) {
            params.leftMargin = 0;
        } else {
            // getDimension returns the size in pixels as a float, and the cast drops the fraction.
            params.leftMargin =  (int) mContext.getResources().getDimension(R.dimen.dp_68);
        }
        divideLine.setLayoutParams(params);
    }
}
