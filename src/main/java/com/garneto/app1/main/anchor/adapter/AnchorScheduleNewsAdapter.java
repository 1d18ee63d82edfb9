/*
 * Binds news rows with a title, an image and a play icon shown only for media type 1. A comment
 * indicator's icon, color and text follow the comment count. The divider under each row is hidden
 * for the last data row only.
 */
package com.garneto.app1.main.anchor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorScheduleNews;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

/**
 * @description：主播日程新闻
 */
public class AnchorScheduleNewsAdapter extends BaseQuickAdapter<AnchorScheduleNews, BaseViewHolder> {

    public AnchorScheduleNewsAdapter(@Nullable List<AnchorScheduleNews> data) {
        super(R.layout.f_h, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnchorScheduleNews item, int position) {
        holder.setText(R.id.tvTitle, item.getTitle());

        ImgLoadUtil.loadImageWithSkinPlaceholderA(mContext, item.getImgUrl(), (ImageView) holder.getView(R.id.IvImg));

        holder.getView(R.id.IvPlay).setVisibility(item.getMediaType() == 1 ? View.VISIBLE : View.GONE);

        // 评论
        ImageView ivComment = holder.getView(R.id.ivComment);
        TextView tvCommentCount = holder.getView(R.id.tvCommentCount);
        int commentCount = item.getCommentCount();
        // 99 is the threshold. A count of 99 or more switches to the highlighted icon and red
        // text, while 98 stays grey.
        if (commentCount >= 99) {
            ivComment.setImageResource(R.drawable.e_xl);
            tvCommentCount.setTextColor(mContext.getResources().getColor(R.color.color_ef4d4d));
        } else {
            ivComment.setImageResource(R.drawable.e_xh);
            tvCommentCount.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }
        // Zero or a negative count shows the "评论" label in place of a number.
        tvCommentCount.setText(commentCount > 0 ? commentCount + "" : "评论");

        View line = holder.getView(R.id.line);
        // Header rows are subtracted from getItemCount, so this matches the last data row when
        // position counts from the first item. For example, 1 header and 5 items gives 6 - 1 - 1 =
        // 4.
        if (position == getItemCount() - 1 - getHeaderLayoutCount()) {
            // 最后一个去掉 line
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
