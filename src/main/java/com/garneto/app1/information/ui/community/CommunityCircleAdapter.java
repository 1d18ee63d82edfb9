/*
 * Reuses the hot-community multi-type adapter for a circle's post list. After the shared post
 * binding, each post row hides its circle tag and also reports taps on player_container through
 * the adapter's item-child click callback.
 */
package com.garneto.app1.information.ui.community;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.widget.CircleTag;

import java.util.List;

/**
 * desc   : 圈子适配器
 */
public class CommunityCircleAdapter extends CommunityHotAdapter {

    public CommunityCircleAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void bindPostContent(final BaseViewHolder holder, CommunityPost item, int pos) {
        super.bindPostContent(holder, item, pos);
        CircleTag circleTag = holder.getView(R.id.circleTag);
        circleTag.setVisibility(View.GONE);
        holder.addOnClickListener(R.id.player_container);
    }
}
