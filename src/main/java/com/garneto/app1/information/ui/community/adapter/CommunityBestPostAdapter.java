/*
 * Shows each CommunityBestPost as a single text row built from its content field in layout k_wq.
 * Taps on that text go to the adapter's item-child click listener.
 */
package com.garneto.app1.information.ui.community.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.CommunityBestPost;

import java.util.List;

public class CommunityBestPostAdapter extends BaseQuickAdapter<CommunityBestPost, BaseViewHolder> {

    public CommunityBestPostAdapter(@Nullable List<CommunityBestPost> data) {
        super(R.layout.k_wq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBestPost item, int layoutPosition) {
        helper.setText(R.id.tv_item_community_best_post, item.content);
        helper.addOnClickListener(R.id.tv_item_community_best_post);
    }
}
