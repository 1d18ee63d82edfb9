/*
 * Holds one short-video entry that Gson fills from the JSON keys named in each @SerializedName,
 * with counts, URLs and ids kept as strings. The string getters pass through defaultValue, so
 * callers get "" and never null. The int and boolean fields read as 0 or false when the JSON
 * leaves the key out. The nested user is read through getUser, which never returns null either. It
 * acts as a single-type MultiItemEntity for an adapter and is Serializable together with
 * ObriBexUser.
 */
package com.garneto.app1.micro_video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObriBex implements MultiItemEntity, Serializable {
    /**
     * The counts are stored as the strings that were parsed, so no number parsing or formatting
     * happens in this class.
     */
    @SerializedName("commentCount")
    private String commentCount; //评论次数


    @SerializedName("coverPicture")
    private String coverPicture; //封面

    @SerializedName("deleted")
    private boolean deleted; //是否上下架

    /**
     * high and width are plain ints and stay 0 when their keys are missing.
     */
    @SerializedName("high")
    private int high;
    @SerializedName("id")
    private String id;
    /**
     * Gson maps the "isFavorite" key to this field through the annotation, so the accessor names
     * isFavorite and setFavorite do not affect parsing.
     */
    @SerializedName("isFavorite")
    private boolean isFavorite;  //个人是否收藏
    @SerializedName("isLike")
    private boolean isLike;   //个人是否点赞


    @SerializedName("likeCount")
    private String likeCount; //点赞人数
    @SerializedName("pageViews")
    private String pageViews; //观看人数


    @SerializedName("playUrl")
    private String playUrl;  //视频播放地址
    @SerializedName("sharesCount")
    private String sharesCount; //分享次数
    @SerializedName("title")

    private String title;
    /**
     * This field is null when the JSON has no "user" object, so reading it through getUser avoids
     * a null check.
     */
    @SerializedName("user")
    private ObriBexUser user;

    @SerializedName("userId")
    private String userId;
    @SerializedName("webShareUrl")
    private String webShareUrl; //  分享地址
    @SerializedName("width")
    private int width;

    /**
     * Each string getter maps a null field to "" with defaultValue; a setter given null still
     * reads back as "".
     */
    public String getCommentCount() {
        return defaultValue(commentCount);
    }

    public String getCoverPicture() {
        return defaultValue(coverPicture);
    }

    public int getHigh() {
        return high;
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getLikeCount() {
        return defaultValue(likeCount);
    }

    public String getPageViews() {
        return defaultValue(pageViews);
    }

    public String getPlayUrl() {
        return defaultValue(playUrl);
    }

    public String getSharesCount() {
        return defaultValue(sharesCount);
    }

    public String getTitle() {
        return defaultValue(title);
    }

    /**
     * This never returns null. A missing user yields a new empty ObriBexUser on each call, so
     * changes made to that object are not kept here.
     */
    public ObriBexUser getUser() {
        return user == null ? new ObriBexUser() : user;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public String getWebShareUrl() {
        return defaultValue(webShareUrl);
    }

    public int getWidth() {
        return width;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * The setters store what they are given, including null; only the getters substitute "".
     */
    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(ObriBexUser user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getItemType() {
        // Every ObriBex reports type 0, so a multi-type adapter treats all entries as the same
        // kind of item.
        return 0;
    }

    /**
     * A non-null value comes back unchanged, for example "12" stays "12", while null becomes "".
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

}
