/*
 * Carries one news article as parsed from the server. It serves both as the detail page's main
 * article and as each row of the related-news list. Most fields are read-only once parsed. Only
 * id, title, content, the like flag, the like count and the item type have setters, so these can
 * change in place on the client. Because the class is Serializable, every IndexLableDetailBean in
 * labels must also be serializable for a non-empty list to serialize.
 */
package com.garneto.app1.information.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.information.ui.home.bean.IndexLableDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯文章（详情的 news，也是相关资讯的一条）。itemType 0 为相关资讯行，2 为文章头。
 */
public class ArticleBean implements MultiItemEntity, Serializable {
    private String id;
    /**
     * userId is an int here, while CommitBean keeps its userId as a String.
     */
    private int userId;
    private String nickName;
    private String headImgUrl;
    private String createdDate;
    private String title;
    private String content;
    private String preview;
    private String imgUrl;
    private String playUrl;
    private String webShareUrl;
    private String keywords;
    private List<IndexLableDetailBean> labels;
    private int mediaType;
    private int likeCount;
    private int commentCount;
    private int commentStatus;
    /**
     * Backs isLike() and setLike(boolean); the field keeps the "is" prefix while the setter drops
     * it.
     */
    private boolean isLike;
    private boolean isAttention;
    private boolean isFavorites;
    /**
     * Starts at 0, the related-news row type, until setItemType changes it. getItemType returns it
     * unchanged, so the same bean can render as either row kind.
     */
    private int itemType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** Plain-text summary; never null, so callers may take its length. */
    public String getPreview() {
        return preview == null ? "" : preview;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<IndexLableDetailBean> getLabels() {
        return labels;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
