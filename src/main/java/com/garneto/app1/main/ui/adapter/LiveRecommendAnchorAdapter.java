/*
 * Shows up to two recommended anchors side by side. Each is a 154 dp card with a live image or
 * screenshot cover, a head image, a nickname, a video-type badge and a heat count. getItemCount
 * caps the rows at two, and convert depends on that cap when it splits the screen width into
 * margins: one card is centered, while two cards get three equal gaps. The cover choice reads the
 * showLiveCover preference and UserResourceRepository's league check on every bind.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.data.live.data.VideoType;
import com.garneto.app1.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveRecommendAnchorAdapter extends BaseQuickAdapter<LiveDetailEntityV4.RecommendAnchorBean, BaseViewHolder> {


    public LiveRecommendAnchorAdapter(@Nullable List<LiveDetailEntityV4.RecommendAnchorBean> data) {
        super(R.layout.f_8, data);
    }

    @Override
    public int getItemCount() {
        // Caps the count at two whatever the data size; an empty list gives 0.
        int size = getData().size();
        return size > 2 ? 2 : size;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDetailEntityV4.RecommendAnchorBean item, int position) {
        float scale = 1.0f;
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int itemWidth = DensityUtil.dp2px(154);
        int margin;
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // With one card, the spare width becomes two equal side margins. On a 1080 px screen at 3x
        // density, 154 dp is 462 px, so each side gets (1080 - 462) / 2 = 309 px.
        if ((getItemCount() == 1)) {
            //一个时,屏幕内水平居中
            margin = (int) ((screenWidth - itemWidth) * scale / 2);
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
        } else {
            // With two cards, the spare width is cut into three equal gaps: the outer ones whole,
            // the middle one built from two halves. With the same numbers, (1080 - 924) / 3 = 52.
            // An even position gets 52 left and 26 right, an odd one 26 left and 52 right, giving
            // 52 | card | 52 | card | 52.
            int itemMargin = (int) ((screenWidth - itemWidth * 2) * scale / 3);
            if (position % 2 == 0) {
                layoutParams.leftMargin = itemMargin;
                layoutParams.rightMargin = itemMargin / 2;
            } else {
                layoutParams.rightMargin = itemMargin;
                layoutParams.leftMargin = itemMargin / 2;
            }
        }
        layoutParams.width = DensityUtil.dp2px(154);
        helper.itemView.setLayoutParams(layoutParams);
        ImageView ivAnchor = helper.getView(R.id.iv_anchor);
        ImageView ivHead = helper.getView(R.id.iv_photo);
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvVideoType = helper.getView(R.id.tv_video_type);
        TextView tvFollowNum = helper.getView(R.id.tv_follow_num);
        // The badge text is the integer video type mapped to a name by VideoType. It gets the same
        // quality backgrounds as the video list, and a name that matches none of the three labels
        // hides it.
        String videoTypeName = VideoType.name(StringParser.toInt(item.getVideoType()));
        if (TextUtils.isEmpty(videoTypeName)) {
            tvVideoType.setVisibility(View.GONE);
        } else {
            tvVideoType.setText(videoTypeName);
            tvVideoType.setVisibility(View.VISIBLE);
            if (videoTypeName.contains("标清")) {
                tvVideoType.setBackgroundResource(R.drawable.k_04);
            } else if (videoTypeName.contains("高清")) {
                tvVideoType.setBackgroundResource(R.drawable.k_06);
            } else if (videoTypeName.contains("蓝光")) {
                tvVideoType.setBackgroundResource(R.drawable.k_03);
            } else {
                tvVideoType.setVisibility(View.GONE);
            }
        }
        boolean isMatchPlaying = UserResourceRepository.containsLeague(item.getLeagueId());
        //是否设置显示封面图片
        boolean isShowCover = SpUtil.getBoolean("showLiveCover", false);
        String showUrl = item.getLiveImage();
        // The screenshot replaces the live image only when the showLiveCover preference is on and
        // containsLeague is false for the item's league.
        if (isShowCover && !isMatchPlaying) {
            showUrl = item.getScreenShotUrl();
        }
        ImgLoadUtil.loadImageWithPlaceholder(mContext, showUrl, ivAnchor, R.mipmap.h_d);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(ivAnchor.getContext(), item.getLiveHeadImage(), ivHead);
        // An empty heat value hides both the count and the animation view. Otherwise the value is
        // parsed as a long and shortened by NumberFormat.
        if (TextUtils.isEmpty(item.getAnchorHot())) {
            tvFollowNum.setVisibility(View.GONE);
            helper.setVisible(R.id.voiceAnimationView, false);
        } else {
            tvFollowNum.setText(NumberFormat.formatLongCount(StringParser.toLong(item.getAnchorHot())));
            tvFollowNum.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.voiceAnimationView, true);
            ImageView voiceAnimationView = helper.getView(R.id.voiceAnimationView);
            ImgLoadUtil.loadImageResource(mContext, R.drawable.e_61, voiceAnimationView);
        }
        tvNick.setText(item.getNickname());
        // Both views are hidden on every bind, whatever the item holds.
        helper.setVisible(R.id.iv_follow_hint, false);
        helper.setVisible(R.id.tv_name, false);

    }
}
