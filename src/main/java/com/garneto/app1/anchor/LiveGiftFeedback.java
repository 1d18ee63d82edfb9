/*
 * Holds one gift return for a room: the anchor and user ids, the user's name and head image, qzNum
 * and the multiple. Each field is a String with a getter and setter and no checks.
 */
package com.garneto.app1.anchor;

/**
 * A gift's return (multiplied diamonds) announced to the room.
 */
public class LiveGiftFeedback {

    private String anchorId;
    private String userId;
    private String userName;
    private String headUrl;
    /**
     * qzNum and multiple are kept as text, so parse them before doing any sums with them.
     */
    private String qzNum;
    private String multiple;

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

    public String getQzNum() {
        return qzNum;
    }

    public void setQzNum(String qzNum) {
        this.qzNum = qzNum;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }
}
