/*
 * Ban record read from JSON, with every value kept as a string. Most getters route through
 * defaultValue, so a null or empty field comes back as an empty string. getNickName and getPostId
 * return the raw field instead and can return null. Because the class is Serializable, it can be
 * passed in a Bundle.
 */
package com.garneto.app1.information.ui.community.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 封禁
 */

public class CommunityBlockBean implements Serializable{

    @SerializedName("bannedTime")
    private String bannedTime;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("removeBannedTime")
    private String removeBannedTime;
    @SerializedName("bannedType")
    private String bannedType;
    @SerializedName("postId")
    private String postId;
    /**
     * Stored as a String, so a caller that needs a number must parse it.
     */
    @SerializedName("dayNum")
    private String dayNum;
    @SerializedName("userId")
    private String userId;

    /**
     * TextUtils.isEmpty is true both for null and for a zero-length string, so both cases return
     * the empty literal, and any other value is returned unchanged.
     */
    public String defaultValue(String value){
        return TextUtils.isEmpty(value) ? "":value;
    }

    public String getBannedTime() {
        return defaultValue(bannedTime);
    }

    public String getBannedType() {
        return defaultValue(bannedType);
    }

    public String getDayNum() {
        return defaultValue(dayNum);
    }

    /**
     * Unlike most getters, this one has no null fallback.
     */
    public String getNickName() {
        return nickName;
    }

    public String getPostId() {
        return postId;
    }

    public String getRemoveBannedTime() {
        return defaultValue(removeBannedTime);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setBannedTime(String bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setBannedType(String bannedType) {
        this.bannedType = bannedType;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRemoveBannedTime(String removeBannedTime) {
        this.removeBannedTime = removeBannedTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
