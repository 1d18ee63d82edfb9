/*
 * Binds live-room search results into a two-column grid: cover, head image, title, nickname, heat
 * count, an optional corner mark, and jc and red-packet icons. convert sets the column margins
 * first, then the mark. It then makes the head, nickname, count and animation views visible again
 * before filling them, because recycled rows must not keep state from an earlier item. The mark
 * size is read from dimension resources once and kept in two fields. The cover URL depends on the
 * showLiveCover preference and UserResourceRepository's league check.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.anchor.MarkItem;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchLive;
import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveSearchResultLiveAdapter extends BaseQuickAdapter<LiveSearchLive, BaseViewHolder> {

    /**
     * Mark height in pixels; stays 0 until the first bind loads it from dp_46.
     */
    private int markHeight;
    /**
     * Mark width in pixels; stays 0 until the first bind loads it from dp_92.
     */
    private int markWidth;

    public LiveSearchResultLiveAdapter(List<LiveSearchLive> data) {
        super(R.layout.f_a, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSearchLive item, int position) {
        // A null item returns at once and leaves the row's views as they were.
        if (item == null) {
            return;
        }
        GridLayoutManager.LayoutParams layoutParams =
                (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Even positions get 2 dp on the left and odd positions 2 dp on the right, with 0 on the
        // other side. This fits a grid whose positions alternate between two columns.
        if (position % 2 == 0) {
            layoutParams.rightMargin = DensityUtil.dp2px(0f);
            layoutParams.leftMargin = DensityUtil.dp2px(2f);
        } else {
            layoutParams.rightMargin = DensityUtil.dp2px(2f);
            layoutParams.leftMargin = DensityUtil.dp2px(0f);
        }
        helper.itemView.setLayoutParams(layoutParams);
        ImageView ivAnchor = helper.getView(R.id.iv_anchor);
        ImageView ivHead = helper.getView(R.id.iv_photo);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNick = helper.getView(R.id.tv_nick);
        TextView tvFollowNum = helper.getView(R.id.tv_follow_num);
        ImageView ivMark = helper.getView(R.id.iv_mark);
        // The check runs on every bind, but only a bind that finds a zero field reads the
        // resources.
        if (markHeight == 0 || markWidth == 0) {
            markHeight = (int) mContext.getResources().getDimension(R.dimen.dp_46);
            markWidth = (int) mContext.getResources().getDimension(R.dimen.dp_92);
        }
        // The mark is hidden first, so a recycled row shows one only if this item has a mark image
        // URL and a known place.
        ivMark.setVisibility(View.GONE);
        if (item.getMark() != null && !TextUtils.isEmpty(item.getMark().getImg())) {
            ivMark.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(markWidth, markHeight);
            boolean need = true;
            MarkItem mark = item.getMark();
            // Places 1 to 4 pin the mark to one corner. Any other value hides it and skips the
            // image load.
            switch (mark.getPlace()) {
                case 1:
                    // 右上
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 2:
                    // 右下
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 3:
                    // 左上
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 4:
                    // 左下
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                default:
                    ivMark.setVisibility(View.GONE);
                    need = false;
                    break;
            }
            if (need) {
                ivMark.setLayoutParams(relParams);
                ImgLoadUtil.loadImage(mContext, mark.getImg(), ivMark);
            }
        }
        ImageView ivVoiceAnimationView = helper.getView(R.id.voiceAnimationView);
        ivHead.setVisibility(View.VISIBLE);
        tvNick.setVisibility(View.VISIBLE);
        tvFollowNum.setVisibility(View.VISIBLE);
        ivVoiceAnimationView.setVisibility(View.VISIBLE);
        long currentTimeMillis = System.currentTimeMillis();
        // A tempTime more than 10 minutes (600000 ms) away from now, in either direction, is reset
        // to now. A tempTime of 0 is therefore always reset.
        if (Math.abs(item.getTempTime() - currentTimeMillis) > (10 * 60 * 1000)) {
            item.setTempTime(currentTimeMillis);
        }
        helper.setVisibleGone(R.id.iv_jc, "1".equals(item.getIsGsing()));
        // A red-packet item shows the packet icon and, when the head view is an STCircleImageView,
        // gets a colored border; other items get a transparent border.
        boolean isEnvelope = "1".equals(item.getIsEnvelope());
        helper.getView(R.id.iv_has_red_pack).setVisibility(isEnvelope ? View.VISIBLE : View.GONE);
        if (ivHead instanceof STCircleImageView) {
            ((STCircleImageView) ivHead).setBorderColorRes(isEnvelope ? R.color.color_fa494f : R.color.transparent);
        }
        boolean isMatchPlaying = UserResourceRepository.containsLeague(item.getLeagueId());
        //是否设置显示封面图片
        boolean isShowCover = SpUtil.getBoolean("showLiveCover", false);
        String showUrl = item.getRoomImg();
        // The same cover rule as the recommended anchors: the screenshot is used only when the
        // preference is on and containsLeague is false.
        if (isShowCover && !isMatchPlaying) {
            showUrl = item.getScreenShotUrl();
        }
        ImgLoadUtil.loadImageWithPlaceholder(mContext, showUrl, ivAnchor, R.mipmap.h_d);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(ivAnchor.getContext(), item.getHeadImageUrl(), ivHead);
        tvName.setText(item.getTitle());
        tvNick.setText(item.getNickname());
        // The heat value is parsed as a long before NumberFormat shortens it.
        tvFollowNum.setText(NumberFormat.formatLongCount(StringParser.toLong(item.getAnchorHot())));
    }

}
