/*
 * Gson model of a user's ban state: nickname, avatar URL, user id, ban and unban times, a day
 * count, a time string, and the int flags isBanned and isNewsAdmin. No getter here substitutes a
 * default. An absent string key therefore returns null and an absent int key reads 0.
 */
package com.garneto.app1.information.ui.community.data;

import com.google.gson.annotations.SerializedName;

public class CommunityBlockPop {

    @SerializedName("bannedTime")
    private String bannedTime;
    /**
     * The key is the lower-case nickname, so a payload that uses nickName would leave this field
     * null.
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * A missing isBanned key leaves 0, which looks the same as an explicit 0.
     */
    @SerializedName("isBanned")
    private int isBanned;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("removeBannedTime")
    private String removeBannedTime;
    @SerializedName("dayNum")
    private String dayNum;
    @SerializedName("time")
    private String time;
    /**
     * Like isBanned, this flag reads 0 both when absent and when sent as 0.
     */
    @SerializedName("isNewsAdmin")
    private int isNewsAdmin;
    @SerializedName("userId")
    private String userId;

    public String getBannedTime() {
        return bannedTime;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemoveBannedTime() {
        return removeBannedTime;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }


    public void setBannedTime(String bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIsBanned(int isBanned) {
        this.isBanned = isBanned;
    }

    public void setIsNewsAdmin(int isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemoveBannedTime(String removeBannedTime) {
        this.removeBannedTime = removeBannedTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
