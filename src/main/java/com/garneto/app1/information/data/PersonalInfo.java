/*
 * Holds one profile as loaded by the ZonePersonalHttApi calls: ids, nickname, avatar and badge
 * image URLs, follow and fan counts, role flags, and per-section counts. Role flags come in two
 * forms. isAnchor, isAuthor and isAttention are booleans, while isEditor, isProphecyAuthor and
 * isNewsAdmin are ints. Only userId, isAttention, postCount and commentCount have setters, so a
 * screen can adjust those in place without reloading. All fields are primitives or strings, so
 * Java serialization of the object needs nothing else to be serializable.
 */
package com.garneto.app1.information.data;

import java.io.Serializable;

/**
 * 个人主页资料：身份标志与各类计数，由 ZonePersonalHttApi / PersonalHttpApi 加载。
 */
public class PersonalInfo implements Serializable {
    private String id;
    /**
     * userId is an int while id and anchorId are strings, so comparing them across these fields
     * needs a conversion.
     */
    private int userId;
    private String anchorId;
    private String nickname;
    private String headImgUrl;
    private String nobiliyImg;
    private String wealthLevelImg;
    private int focusCount;
    private int fansCount;
    private boolean isAnchor;
    private boolean isAuthor;
    private boolean isAttention;
    /**
     * These three flags are ints, not booleans, so a check has to compare a number rather than
     * test a boolean.
     */
    private int isEditor;
    private int isProphecyAuthor;
    private int isNewsAdmin;
    /**
     * Each count is a separate server field; nothing here derives one from another. For example,
     * commentAndReplyCount is not computed from commentCount.
     */
    private int postCount;
    private int dynamicCount;
    private int informationCount;
    private int articleCount;
    private int commentAndReplyCount;
    private int commentCount;
    private int favoriteCount;
    private int footprintCount;
    private int newsCommentCount;
    private int videoCount;
    private int newsFavoriteCount;
    private int newsFootprintCount;

    public String getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNobiliyImg() {
        return nobiliyImg;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public boolean isAttention() {
        return isAttention;
    }

    /**
     * isAttention is the only flag with a setter, so it is the only role or state flag that can
     * change after parsing.
     */
    public void setAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public int getIsProphecyAuthor() {
        return isProphecyAuthor;
    }

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getCommentAndReplyCount() {
        return commentAndReplyCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getFootprintCount() {
        return footprintCount;
    }

    public int getNewsCommentCount() {
        return newsCommentCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getNewsFavoriteCount() {
        return newsFavoriteCount;
    }

    public int getNewsFootprintCount() {
        return newsFootprintCount;
    }
}
