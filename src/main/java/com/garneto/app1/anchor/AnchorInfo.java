/*
 * Holds a live anchor's ids, texts, images and flags as Serializable data. The private fields have
 * getter and setter pairs. The public fields at the end have no accessors and are read and written
 * directly.
 */
package com.garneto.app1.anchor;

import java.io.Serializable;

/**
 * A live anchor as the live lists show it. The live* and nickname fields are the same data under the names some answers use.
 */
public class AnchorInfo implements Serializable {

    private String anchorId;
    private String userId;
    private String nickName;
    private String headImageUrl;
    private String title;
    private String roomImg;
    private String screenShotUrl;
    private String anchorHot;
    private String liveType;
    private String leagueId;
    /**
     * isEnvelope, isGsing and isHide are Strings, so compare them as text; isGreenLive and isRobot
     * are ints.
     */
    private String isEnvelope;
    private String isGsing;
    /**
     * An int, so it reads 0 when never set.
     */
    private int isGreenLive;
    private String isHide;
    /**
     * Null unless set; check it before reading the mark's fields.
     */
    private MarkItem mark;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getIsEnvelope() {
        return isEnvelope;
    }

    public void setIsEnvelope(String isEnvelope) {
        this.isEnvelope = isEnvelope;
    }

    public String getIsGsing() {
        return isGsing;
    }

    public void setIsGsing(String isGsing) {
        this.isGsing = isGsing;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public void setIsGreenLive(int isGreenLive) {
        this.isGreenLive = isGreenLive;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public MarkItem getMark() {
        return mark;
    }

    public void setMark(MarkItem mark) {
        this.mark = mark;
    }

    /**
     * These public fields are separate from the private ones. Setting nickname, for example,
     * leaves getNickName unchanged, so code that reads one name must be given data under that
     * name.
     */
    public String liveHeadImage;
    public String liveImage;
    public String liveTitle;
    public String nickname;
    /** The live stream address; a robot anchor's (isRobot 1) is played back as a recording. */
    public String playAddr;
    /**
     * Defaults to 0, so an anchor counts as a robot only when the data sets it to 1.
     */
    public int isRobot;
    /** The animation shown over the player where the league may not be played. */
    public String animUrl;
}
