/*
 * Plain data holder for one recommended anchor, with ids, a live flag, a league id, recording
 * details and a play address. Each field has a getter and setter pair with no checks.
 */
package com.garneto.app1.anchor;

/**
 * A randomly recommended anchor, live or with a recording.
 */
public class RandomAnchorInfo {

    private String anchorId;
    private String userId;
    /**
     * isLive is text, not a boolean, so callers compare its String value.
     */
    private String isLive;
    /**
     * leagueId is a primitive int, so it reads 0 when never set.
     */
    private int leagueId;
    private String recordId;
    private String thumbUrl;
    private String title;
    /**
     * Same address type as MatchLiveAnchor's playAddr, and null until set.
     */
    private AnchorRecordBean.RecordAddrBean playUrl;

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

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AnchorRecordBean.RecordAddrBean getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(AnchorRecordBean.RecordAddrBean playUrl) {
        this.playUrl = playUrl;
    }
}
