/*
 * List item for a multi-type adapter that holds the best posts. getItemType returns itemViewType,
 * which starts at TYPE_BEST_POST (1) unless the JSON or setItemViewType changes it.
 */
package com.garneto.app1.information.ui.community.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.garneto.app1.information.ui.community.CommunityBestPost;

import java.util.List;

public class CommunityBestPostList implements MultiItemEntity {
    @SerializedName("itemViewType")
    private int itemViewType = CommunityHotConstant.TYPE_BEST_POST;

    @SerializedName("bestPosts")
    List<CommunityBestPost> bestPosts;
    @Override
    public int getItemType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public List<CommunityBestPost> getBestPosts() {
        return bestPosts;
    }

    public void setBestPosts(List<CommunityBestPost> bestPosts) {
        this.bestPosts = bestPosts;
    }
}
