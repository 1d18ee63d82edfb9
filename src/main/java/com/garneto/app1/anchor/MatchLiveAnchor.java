/*
 * Plain data holder for one anchor tied to a match, with profile values, popularity counts, match
 * status, a recording id, a screenshot and a play address. Each field has a getter and setter pair
 * with no checks. Every count and status is a String, so callers parse or compare text.
 */
package com.garneto.app1.anchor;

/**
 * An anchor covering a match (live, booked or recorded).
 */
public class MatchLiveAnchor {

    private String anchorId;
    private String userId;
    private String nickName;
    private String headImageUrl;
    private String anchorLabel;
    /**
     * Popularity and fan counts are Strings, so sorting or arithmetic on them needs parsing first,
     * and either may be null.
     */
    private String anchorHot;
    private String fans;
    /**
     * matchStatus is plain text, and no value is checked here.
     */
    private String matchStatus;
    private String liveTitle;
    /**
     * recordId and screenShotUrl are set independently of playAddr, so any of the three may be
     * null while the others are filled.
     */
    private String recordId;
    private String screenShotUrl;
    /**
     * This is a primitive boolean, so it reads false when never set, with no way to tell "not
     * booked" from "unknown".
     */
    private boolean userIsAppointment;
    /**
     * The play address reuses AnchorRecordBean.RecordAddrBean, the same type as RandomAnchorInfo's
     * playUrl, so one player path can take either.
     */
    private AnchorRecordBean.RecordAddrBean playAddr;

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

    public String getAnchorLabel() {
        return anchorLabel;
    }

    public void setAnchorLabel(String anchorLabel) {
        this.anchorLabel = anchorLabel;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public void setScreenShotUrl(String screenShotUrl) {
        this.screenShotUrl = screenShotUrl;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

    public AnchorRecordBean.RecordAddrBean getPlayAddr() {
        return playAddr;
    }

    public void setPlayAddr(AnchorRecordBean.RecordAddrBean playAddr) {
        this.playAddr = playAddr;
    }
}
