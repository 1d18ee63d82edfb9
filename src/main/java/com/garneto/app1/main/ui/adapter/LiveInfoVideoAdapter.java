/*
 * Binds each LiveVideoBean into a row of a recorded live-video list: title, start time, anchor
 * nickname, duration, a quality badge, browse and barrage counts, and avatar and cover images.
 * convert runs for each row as the list scrolls. Each view whose visibility or margin depends on
 * the item is therefore set on both branches, so a recycled row does not keep the badge, footer or
 * margin of the item it showed before. The last data row also shows the no-more-data footer and
 * gets an extra bottom margin.
 */
package com.garneto.app1.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.baselib.data.live.data.LiveVideoBean;
import com.garneto.app1.baselib.utils.utils.MainStrUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveInfoVideoAdapter extends BaseQuickAdapter<LiveVideoBean, BaseViewHolder> {

    public LiveInfoVideoAdapter(@Nullable List<LiveVideoBean> data) {
        super(R.layout.y_y, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVideoBean item, int position) {
        View listContent = helper.getView(R.id.ll_list_content);
        View noMoreView = helper.getView(R.id.rl_no_more_data);
        TextView tvBrowse = helper.getView(R.id.tv_browse);
        TextView tvBarrage = helper.getView(R.id.tv_barrage);
        ImageView ivAnchorAvatar = helper.getView(R.id.iv_anchor_avatar);
        ImageView ivCoverPic = helper.getView(R.id.iv_cover_pic);
        TextView tvDuration = helper.getView(R.id.tv_duration);
        ImgLoadUtil.loadImageResource(mContext, R.drawable.e_61, (ImageView) helper.getView(R.id.iv_video));

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getStartTime())
                .setText(R.id.tv_nick_name, item.getAnchorNickName())
                .setText(R.id.tv_duration, item.getVideoDuration());
        TextView tvVideoQuality = helper.getView(R.id.tv_video_quality);
        String videoQuality = item.getVideoQuality();
        // An empty quality hides the badge. A non-empty one picks its background from the label it
        // contains: standard definition, high definition or Blu-ray. Any other text hides the
        // badge as well, even though that text was already set on it.
        if (TextUtils.isEmpty(videoQuality)) {
            tvVideoQuality.setVisibility(View.GONE);
        } else {
            tvVideoQuality.setText(videoQuality);
            tvVideoQuality.setVisibility(View.VISIBLE);
            if (videoQuality.contains("标清")) {
                tvVideoQuality.setBackgroundResource(R.drawable.k_04);
            } else if (videoQuality.contains("高清")) {
                tvVideoQuality.setBackgroundResource(R.drawable.k_06);
            } else if (videoQuality.contains("蓝光")) {
                tvVideoQuality.setBackgroundResource(R.drawable.k_03);
            } else {
                tvVideoQuality.setVisibility(View.GONE);
            }
        }
        item.getVideoDuration();
        String browseNum = item.getBrowseNum();
        String barrageNum = item.getBarrageNum();
        // A missing count shows "0" instead of passing an empty string to MainStrUtil.formatWan.
        tvBrowse.setText(TextUtils.isEmpty(browseNum) ? "0" : MainStrUtil.formatWan(browseNum));
        tvBarrage.setText(TextUtils.isEmpty(barrageNum) ? "0" : MainStrUtil.formatWan(barrageNum));
        ImgLoadUtil.loadImageWithPlaceholder(mContext, item.getAnchorAvatar(), ivAnchorAvatar, R.mipmap.n_y);
        ImgLoadUtil.loadImageWithPlaceholder(mContext, item.getCoverPic(), ivCoverPic, R.mipmap.h_d);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listContent.getLayoutParams();
        // Header rows are taken out of the count, so the last data row sits at item count minus
        // one minus header count. For example, with one header and getItemCount returning 6,
        // position 4 gets the footer and a 12 dp bottom margin. Every other row hides the footer
        // and resets the margin to 0.
        if (position == getItemCount() - 1 - getHeaderLayoutCount()) {
            noMoreView.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = DensityUtil.dp2px(12f);
        } else {
            noMoreView.setVisibility(View.GONE);
            layoutParams.bottomMargin = 0;
        }
        View noMoreClickView = helper.getView(R.id.rl_no_more_data);
        if (noMoreClickView != null) {
            // Consumes clicks on the footer without doing anything
            noMoreClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

}
