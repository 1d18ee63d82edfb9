/*
 * Bundles a live video's ids, play and thumb URLs and title; it is Serializable and mappable by
 * Gson. Each String getter returns its field through defaultValue, so a null field reads as an
 * empty string while the stored field stays null; leagueId is an int and reads 0 when unset.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveVideoParams implements Serializable {

    @SerializedName("anchorId")
    private String anchorId;

    @SerializedName("leagueId")
    private int leagueId;

    @SerializedName("playUrl")
    private String playUrl;

    @SerializedName("recordId")
    private String recordId;

    @SerializedName("thumbUrl")
    private String thumbUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("userId")
    private String userId;

    public String getAnchorId() {
        return defaultValue(anchorId);
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getPlayUrl() {
        return defaultValue(playUrl);
    }

    public String getRecordId() {
        return defaultValue(recordId);
    }

    public String getThumbUrl() {
        return defaultValue(thumbUrl);
    }

    public String getTitle() {
        return defaultValue(title);
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Turns null into an empty string and returns any other value as is; for example a null
     * playUrl makes getPlayUrl() return "". It is protected, so a subclass can change the
     * substitution for every String getter at once.
     */
    protected String defaultValue(String originValue) {
        return originValue == null ? "" : originValue;
    }
}
