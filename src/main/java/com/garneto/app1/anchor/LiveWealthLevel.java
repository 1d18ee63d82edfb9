/*
 * Plain data holder for one wealth-level event: each value sits in a private String field with a
 * getter and setter pair. It has no logic and no checks, so every field stays null until its
 * setter runs.
 */
package com.garneto.app1.anchor;

/**
 * A user reached a new wealth level.
 */
public class LiveWealthLevel {

    private String anchorId;
    private String userId;
    private String userName;
    private String headUrl;
    private String wealthImgUrl;
    /**
     * The level is kept as a String, not a number, so code that compares levels has to parse it
     * first.
     */
    private String wealthLevel;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
