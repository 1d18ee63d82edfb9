/*
 * Holds one broadcast as text fields: the anchor and user ids, the sender's name and head image,
 * the message text, an animation address, and the nobility and wealth image data. Each field has a
 * getter and setter and no checks, so any field the data leaves out reads null.
 */
package com.garneto.app1.anchor;

/**
 * An all-rooms broadcast message from the push room.
 */
public class LiveBroadcastMsg {

    /**
     * The ids are Strings, so compare them with equals, not ==.
     */
    private String anchorId;
    private String userId;
    private String userName;
    private String headUrl;
    private String info;
    private String animationUrl;
    /**
     * userNobility is kept as text, so parse it before comparing it as a number.
     */
    private String userNobility;
    private String wealthImgUrl;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getUserNobility() {
        return userNobility;
    }

    public void setUserNobility(String userNobility) {
        this.userNobility = userNobility;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }
}
