/*
 * Binds AttentionItemData rows into a follow list showing the nickname, a shortened fan count, the
 * follow toggle, the avatar, an optional level icon and a status indicator. The status indicator
 * takes one background and icon pair when getLiveStatus equals "1" and another pair for any other
 * value. Only the follow layout is registered for child clicks, so the host handles follow taps
 * through the adapter's item-child listener.
 */
package com.garneto.app1.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.widget.FollowLayout1;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.AttentionItemData;

import java.util.List;

public class AttentionListAdapter extends BaseQuickAdapter<AttentionItemData, BaseViewHolder> {

    public AttentionListAdapter(@Nullable List<AttentionItemData> data) {
        super(R.layout.h_0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionItemData item, int position) {
        helper.addOnClickListener(R.id.layout_follow);

        helper.setText(R.id.tvNickname, item.getNickname());

        // The fan count arrives as a string. StringParser turns it into a long, formatLongCount
        // shortens it, and the result fills the placeholder in the k_e8 format string.
        String count = NumberFormat.formatLongCount(StringParser.toLong(item.getFansCount()));
        helper.setText(R.id.tvProfile, String.format(AppUtils.getString2(R.string.k_e8), count));

        FollowLayout1 follow = helper.getView(R.id.layout_follow);
        follow.setTextTheme(1);
        follow.setSelected(item.isIsAttention());

        // The avatar is requested at the dp_44 dimension for both sides, truncated to whole pixels
        // by the int cast.
        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(mContext, item.getHeadImgUrl(), helper.getView(R.id.headerImage),
                (int) AppUtils.getDimension2(R.dimen.dp_44), (int) AppUtils.getDimension2(R.dimen.dp_44));
        ImageView levelIcon = helper.getView(R.id.iv_anchor_level_icon);
        // The level icon is hidden when the URL is null or empty. Both branches set visibility, so
        // a reused row never shows a stale icon.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            levelIcon.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(mContext, item.getLevelImg(), levelIcon);
        } else {
            levelIcon.setVisibility(View.GONE);
        }

        View onlineLayout = helper.getView(R.id.rlOnline);
        ImageView onlineIcon = helper.getView(R.id.ivOnLine);
        // Calling equals on the literal avoids a null check: a null status falls to the else
        // branch.
        if ("1".equals(item.getLiveStatus())) {
            onlineLayout.setBackgroundResource(R.drawable.k_t3);
            ImgLoadUtil.loadImageResource(mContext,R.drawable.e_1e,onlineIcon);
        } else {
            onlineLayout.setBackgroundResource(R.drawable.k_t6);
            ImgLoadUtil.loadImageResource(mContext,R.drawable.e_1m,onlineIcon);
        }
        helper.addOnClickListener(R.id.layout_follow);
    }
}
