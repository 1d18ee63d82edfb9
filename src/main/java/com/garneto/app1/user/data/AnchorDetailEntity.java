/*
 * Gson data holder for an anchor's detail, mostly plain getters and setters. Most fields are
 * strings even where they carry counts, flags or ids, so callers parse them as needed. anchorId
 * and userId are long, and fans and fansType are int. Two getters replace missing text:
 * getLiveCount returns "0" and getProfile returns "" when the field is null or empty, so neither
 * returns null.
 */
package com.garneto.app1.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AnchorDetailEntity {

    /**
     * anchorId and userId are long, so ids beyond int range parse here, unlike in
     * AnchorDetaiLlistBeen.
     */
    @SerializedName("anchorId")
    private long anchorId;
    @SerializedName("email")
    private String email;
    @SerializedName("fans")
    private int fans;
    @SerializedName("fansType")
    private int fansType;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    /**
     * Flags, counts and ids from here on are kept as raw strings; Gson stores a missing key as
     * null.
     */
    @SerializedName("isHot")
    private String isHot;
    @SerializedName("liveCount")
    private String liveCount;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("liveType")
    private String liveType;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("msgGroupNum")
    private String msgGroupNum;
    @SerializedName("msgGroupStatus")
    private String msgGroupStatus;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("profile")
    private String profile;
    /**
     * The key is spelled "registIP", so JSON using "registerIp" leaves this field null.
     */
    @SerializedName("registIP")
    private String registIP;
    /**
     * roomId is a string here, so it is compared and passed on as text.
     */
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomStatus")
    private String roomStatus;
    @SerializedName("status")
    private String status;
    @SerializedName("totalCount")
    private String totalCount;
    @SerializedName("totalTime")
    private String totalTime;
    @SerializedName("userId")
    private long userId;
    @SerializedName("userName")
    private String userName;

    public long getAnchorId() {
        return anchorId;
    }

    public String getEmail() {
        return email;
    }

    public int getFans() {
        return fans;
    }

    public int getFansType() {
        return fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsHot() {
        return isHot;
    }

    public String getLiveCount() {
        // TextUtils.isEmpty covers both null and "", so a missing count becomes "0"; any other
        // value, such as "12", is returned as stored, numeric or not.
        if (TextUtils.isEmpty(liveCount)) {
            return "0";
        }
        return liveCount;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getMsgGroupNum() {
        return msgGroupNum;
    }

    public String getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getProfile() {
        // Same rule as getLiveCount, with "" as the fallback, so callers can use the profile text
        // without a null check.
        if (TextUtils.isEmpty(profile)) {
            return "";
        }
        return profile;
    }

    public String getRegistIP() {
        return registIP;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * The return type is Object while the field and setter use String, so callers need a cast or
     * toString to use it as text.
     */
    public Object getRoomStatus() {
        return roomStatus;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Unlike getLiveCount, these getters return null when the key was missing.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store values as given; setLiveCount(null) or setProfile(null) still yields "0" or ""
     * from the getters.
     */
    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setMsgGroupNum(String msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    public void setMsgGroupStatus(String msgGroupStatus) {
        this.msgGroupStatus = msgGroupStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRegistIP(String registIP) {
        this.registIP = registIP;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
