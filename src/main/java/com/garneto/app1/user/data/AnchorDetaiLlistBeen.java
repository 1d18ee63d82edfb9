/*
 * Plain Gson data holder for one anchor's profile and room data, with a getter and setter per
 * field and no other logic. Each field is bound to the JSON key in its @SerializedName, so the
 * annotation, not the Java name, decides parsing. Every numeric field is an int: a missing key
 * reads as 0, and a non-numeric value for one of them makes Gson fail. Text fields read as null
 * when missing.
 */
package com.garneto.app1.user.data;

import com.google.gson.annotations.SerializedName;

public class AnchorDetaiLlistBeen {

    /**
     * age is a number and birthday a separate string; nothing here keeps the two consistent.
     */
    @SerializedName("age")
    private int age;
    /**
     * anchorId, id, userId and roomId are all int here, whereas AnchorDetailEntity holds anchorId
     * and userId as long and roomId as a string.
     */
    @SerializedName("anchorId")
    private int anchorId;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("browseNum")
    private int browseNum;
    @SerializedName("constellation")
    private String constellation;
    /**
     * The annotation key is "creatDate", so the JSON must use that exact spelling; like every date
     * here it is kept as an unparsed string.
     */
    @SerializedName("creatDate")
    private String creatDate;
    @SerializedName("email")
    private String email;
    @SerializedName("fans")
    private int fans;
    @SerializedName("fansType")
    private int fansType;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("id")
    private int id;
    /**
     * isHot is an int flag here but a string in AnchorDetailEntity, so values from the two classes
     * can't be compared directly.
     */
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("liveCount")
    private int liveCount;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("modifyDate")
    private String modifyDate;
    @SerializedName("msgGroupNum")
    private int msgGroupNum;
    @SerializedName("msgGroupStatus")
    private int msgGroupStatus;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("profile")
    private String profile;
    @SerializedName("province")
    private String province;
    /**
     * Key "registerIp"; the matching field in AnchorDetailEntity is read from "registIP", so one
     * JSON object fills only one of them.
     */
    @SerializedName("registerIp")
    private String registerIp;
    @SerializedName("roomId")
    private int roomId;
    @SerializedName("roomImg")
    private String roomImg;
    /**
     * roomRecordId exists only in this class, not in AnchorDetailEntity.
     */
    @SerializedName("roomRecordId")
    private int roomRecordId;
    @SerializedName("roomStatus")
    private int roomStatus;
    /**
     * sex and status are plain ints; their value meanings are not defined in this class.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    /**
     * totalCount and totalTime are ints here but strings in AnchorDetailEntity.
     */
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalTime")
    private int totalTime;
    @SerializedName("userId")
    private int userId;
    @SerializedName("userName")
    private String userName;

    /**
     * Getters return fields unchanged; unlike AnchorDetailEntity, none substitutes a default for
     * missing text, so string getters can return null.
     */
    public int getAge() {
        return age;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCreatDate() {
        return creatDate;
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

    public int getId() {
        return id;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getMsgGroupNum() {
        return msgGroupNum;
    }

    public int getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getProfile() {
        return profile;
    }

    public String getProvince() {
        return province;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public int getRoomRecordId() {
        return roomRecordId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store values without checks, so any int, and null for string fields, is accepted.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setMsgGroupNum(int msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    public void setMsgGroupStatus(int msgGroupStatus) {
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setRoomRecordId(int roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
