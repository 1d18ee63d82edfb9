/*
 * Binds live-stream cards in a two-column grid. Each card shows a screenshot, avatar, nickname,
 * viewer count, title and an animated drawable. Afterwards it picks left or right margins from the
 * position's parity so the two columns get wide outer edges and narrow inner edges.
 */
package com.garneto.app1.main.anchor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorScheduleLive;
import com.garneto.app1.baselib.utils.utils.MainStrUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

/**
 * @description：主播日程直播
 */
public class AnchorScheduleLiveAdapter extends BaseQuickAdapter<AnchorScheduleLive, BaseViewHolder> {

    protected Context context;

    public AnchorScheduleLiveAdapter(@Nullable List<AnchorScheduleLive> data) {
        super(R.layout.f_5, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorScheduleLive item, int position) {
        ImageView ivLiveImg = holder.getView(R.id.ivLiveImg);
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        TextView tvNickname = holder.getView(R.id.tvNickname);
        TextView tvScanCount = holder.getView(R.id.tvScanCount);
        TextView tvTitle = holder.getView(R.id.tvTitle);

        ImgLoadUtil.loadImageWithPlaceholder(mContext, item.getScreenShotUrl(), ivLiveImg, R.mipmap.h_d);
        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.getHeadImageUrl(), ivAvatar);

        tvNickname.setText(item.getNickName());

        //优先使用当前浏览人数 如果没有 使用以前的刷选人数
        String browseNum = item.getBrowseNum();
        // The viewer count falls back in order: browseNum if non-empty, else scanCount if
        // non-empty, else "0". The chosen string is then formatted by MainStrUtil.formatWan. For
        // example, an empty browseNum with scanCount "350" shows the formatted "350".
        if (TextUtils.isEmpty(browseNum)) {
            browseNum = TextUtils.isEmpty(item.getScanCount()) ? "0" : item.getScanCount();
        }
        tvScanCount.setText(MainStrUtil.formatWan(browseNum));
        tvTitle.setText(item.getTitle());

        ImageView voiceAnimationView = holder.getView(R.id.voiceAnimationView);
        ImgLoadUtil.loadImageResource(mContext, R.drawable.e_6x, voiceAnimationView);


        // 设置 margin
        Resources resources = holder.itemView.getContext().getResources();
        // The cast expects GridLayoutManager params.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Even positions are treated as the left column: 12 outside and 5 inside, so the two cells
        // leave a 10 gap between columns. Position 3 is odd, so it gets left 5 and right 12. This
        // matches the screen only when each row holds two cells starting from position 0.
        if (position % 2 == 0) {
            layoutParams.rightMargin = (int) resources.getDimension(R.dimen.dp_5);
            layoutParams.leftMargin = (int) resources.getDimension(R.dimen.dp_12);
        } else {
            layoutParams.rightMargin = (int) resources.getDimension(R.dimen.dp_12);
            layoutParams.leftMargin = (int) resources.getDimension(R.dimen.dp_5);
        }
        holder.itemView.setLayoutParams(layoutParams);

    }
}
