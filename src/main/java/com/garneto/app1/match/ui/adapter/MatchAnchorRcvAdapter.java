/*
 * Binds anchor rows with a cover image, a live title and a nickname, and loads the image through
 * the Context given at construction.
 */
package com.garneto.app1.match.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.Anchor;

import org.jetbrains.annotations.NotNull;

public class MatchAnchorRcvAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {
    /**
     * The adapter holds this Context for image loading in convert and keeps it for its own
     * lifetime.
     */
    private Context context;

    public MatchAnchorRcvAdapter(Context context) {
        super(R.layout.u_z);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Anchor item, int position) {
        ImageView ivLive = helper.getView(R.id.iv_live);
        TextView tvTitle = helper.getView(R.id.tv_title);
        // The drawable is passed as the placeholder for this image load.
        ImgLoadUtil.loadImageWithPlaceholder(context, item.getAnchorImg(), ivLive, R.drawable.k_wd);
        tvTitle.setText(item.getLiveTitle());
        helper.setText(R.id.tv_item_nickname, item.getAnchorname());
    }
}
