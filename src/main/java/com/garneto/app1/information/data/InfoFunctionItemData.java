/*
 * Carries the like, comment and share counts of one item and whether it is liked, either mapped
 * from JSON by Gson or built directly. The no-arg constructor leaves all counts at 0 and the flag
 * false.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

public class InfoFunctionItemData {

    @SerializedName("likeCount")
    public int likeCount;//点赞数
    @SerializedName("commentCount")
    public int commentCount;//评论数
    @SerializedName("shareCount")
    public int shareCount;//分享数
    @SerializedName("isLike")
    public boolean isLike;//是否点赞

    /**
     * The order here differs from the field order: commentCount comes before likeCount, and
     * callers must pass them that way.
     */
    public InfoFunctionItemData(int commentCount, int likeCount,int shareCount,  boolean isLike) {
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.shareCount = shareCount;
        this.isLike = isLike;
    }

    public InfoFunctionItemData() {
    }
}
