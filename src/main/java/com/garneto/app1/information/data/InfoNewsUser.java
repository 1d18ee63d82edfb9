/*
 * Holds one user's profile as Gson maps it from JSON, each field bound to the key named in its
 * @SerializedName, with one getter and one setter per field and no other logic. Any key missing
 * from the JSON leaves the Java default: 0 for the counts, sex and isEditor, false for isAnchor
 * and null for every String.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

public class InfoNewsUser {

    /**
     * The counts are ints, so Gson rejects a JSON number with a fraction or one outside the int
     * range instead of rounding or clipping it.
     */
    @SerializedName("articleCount")
    private int articleCount;
    /**
     * Kept as the raw string sent; the class defines no set of allowed values.
     */
    @SerializedName("attentionStatus")
    private String attentionStatus;
    @SerializedName("commentCount")
    private int commentCount;
    /**
     * Stored as text and never parsed here, so its format is whatever the JSON carries.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("dynamicCount")
    private int dynamicCount;
    @SerializedName("favoriteCount")
    private int favoriteCount;
    @SerializedName("focusCount")
    private int focusCount;
    @SerializedName("followerCount")
    private int followerCount;
    @SerializedName("footprintCount")
    private int footprintCount;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("id")
    private String id;
    /**
     * Gson reads and writes fields, not accessors, so the JSON key stays isAnchor even though the
     * accessors are named isAnchor() and setAnchor().
     */
    @SerializedName("isAnchor")
    private boolean isAnchor;
    /**
     * An int, unlike isAnchor, so a JSON true or false here makes the parse fail; only numbers
     * map.
     */
    @SerializedName("isEditor")
    private int isEditor;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("personalDesc")
    private String personalDesc;
    /**
     * An int code whose values are not defined in this class.
     */
    @SerializedName("sex")
    private int sex;

    public int getArticleCount() {
        return articleCount;
    }

    public String getAttentionStatus() {
        return attentionStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFootprintCount() {
        return footprintCount;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public int getSex() {
        return sex;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    /**
     * Bean-style setter for isAnchor, paired with the is-getter isAnchor().
     */
    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public void setArticleCount(int articleCount) {
        this.articleCount = articleCount;
    }

    public void setAttentionStatus(String attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFootprintCount(int footprintCount) {
        this.footprintCount = footprintCount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsEditor(int isEditor) {
        this.isEditor = isEditor;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
