/*
 * Holds one comment or sub-comment on a news article. getItemType always returns 1, so every
 * comment uses the same adapter row type whatever media it carries. Only the avatar, sonNum, the
 * like count and the like state can be changed after parsing. parent links a reply to the comment
 * it answers. Because parent is a CommitBean itself, replies can form a chain.
 */
package com.garneto.app1.information.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 一条资讯评论（或子评论）。列表行类型固定为 1；parent 是回复所指的评论，只在客户端设置。
 */
public class CommitBean implements MultiItemEntity, Serializable {
    private int id;
    private String newsId;
    /**
     * userId is a String here, unlike the int userId in ArticleBean and AuthorBean.
     */
    private String userId;
    private String replyId;
    private String nickName;
    private String headImgUrl;
    private String content;
    private long createdTime;
    private int sonNum;
    private int likeCount;
    private boolean isLike;
    /**
     * Media comes as three fixed image slots plus one video and its cover, not as a list, so a
     * fourth image has nowhere to go.
     */
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private String videoUrl;
    private String videoCoverUrl;
    /**
     * parent is not transient, so Java serialization writes the whole parent chain along with this
     * bean.
     */
    private CommitBean parent;

    @Override
    public int getItemType() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getUserId() {
        return userId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getSonNum() {
        return sonNum;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public CommitBean getParent() {
        return parent;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
    }
}
