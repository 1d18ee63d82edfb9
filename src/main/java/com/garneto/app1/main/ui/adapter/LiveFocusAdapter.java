/*
 * Binds followed-anchor rows: nickname, fan count, follow-button state, avatar, level icon, and a
 * live or offline marker. Taps on the follow button reach the adapter's child-click listener.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.AttentionEntity;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.widget.FollowLayout1;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveFocusAdapter extends BaseQuickAdapter<AttentionEntity, BaseViewHolder> {
    public LiveFocusAdapter(List<AttentionEntity> data) {
        super(R.layout.item_live_focus, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionEntity item, int position) {
        helper.setText(R.id.tvNickname, item.getNickName());
        // The fan count string is parsed to a long and shortened by NumberFormat.formatLongCount
        // before the 粉丝数 prefix is added.
        helper.setText(R.id.tvProfile, "粉丝数 " + NumberFormat.formatLongCount(StringParser.toLong(item.getFansCount())));
        int layout_follow = R.id.layout_follow;
        FollowLayout1 followLayout = helper.getView(layout_follow);
        followLayout.setTextTheme(1);
        // The text theme is set to 1 on every bind, and the selected state then reflects the
        // item's isFollow value.
        followLayout.setSelected(item.isFollow());

        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(R.id.headerImage));
        ImageView ivAnchorLevelIcon = helper.getView(R.id.iv_anchor_level_icon);
        // An empty or null level URL hides the icon.
        if (!TextUtils.isEmpty(item.getLevelImg())) {
            ivAnchorLevelIcon.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(mContext, item.getLevelImg(), ivAnchorLevelIcon);
        } else {
            ivAnchorLevelIcon.setVisibility(View.GONE);
        }
        View rlOnline = helper.getView(R.id.rlOnline);
        ImageView ivOnLine = helper.getView(R.id.ivOnLine);
        // Only "1" counts as live. Null or any other value shows the offline background and icon.
        if ("1".equals(item.getIsLive())) {
            rlOnline.setBackgroundResource(R.drawable.bg_focus_living);
            ImgLoadUtil.loadImageResource(mContext, R.drawable.ic_focus_living, ivOnLine);
        } else {
            rlOnline.setBackgroundResource(R.drawable.bg_focus_offline);
            ImgLoadUtil.loadImageResource(mContext, R.drawable.ic_focus_offline, ivOnLine);
        }
        helper.addOnClickListener(layout_follow);
    }
}
