/*
 * Plain data holder for one lucky-packet message in a room: sender, room anchor, packet type and
 * display pictures. Each field has a getter and setter pair with no checks or defaults. The one
 * nested type, LevelImg, carries the sender's badge picture, so reading the badge takes two
 * null-prone steps.
 */
package com.garneto.app1.anchor;

/**
 * A lucky packet (red envelope) sent in a room.
 */
public class LuckyPkgMsg {

    private String anchorId;
    private String anchorName;
    private String userId;
    private String userName;
    private String headUrl;
    /**
     * qz is kept as text and carried through unchanged; nothing here reads or checks it.
     */
    private String qz;
    private String envelopeType;
    /**
     * isAnchor is a String rather than a boolean, so a check on it must compare its text.
     */
    private String isAnchor;
    private String userNobility;
    private String wealthImgUrl;
    /**
     * levelImg is null until set, so callers must check it before calling getImg() on it.
     */
    private LevelImg levelImg;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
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

    public String getQz() {
        return qz;
    }

    public void setQz(String qz) {
        this.qz = qz;
    }

    public String getEnvelopeType() {
        return envelopeType;
    }

    public void setEnvelopeType(String envelopeType) {
        this.envelopeType = envelopeType;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(String isAnchor) {
        this.isAnchor = isAnchor;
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

    public LevelImg getLevelImg() {
        return levelImg;
    }

    public void setLevelImg(LevelImg levelImg) {
        this.levelImg = levelImg;
    }

    /**
     * The sender's level badge.
     */
    public static class LevelImg {
        /**
         * No setter or constructor here assigns img, so it keeps its null default unless it is
         * written some other way.
         */
        private String img;

        public String getImg() {
            return img;
        }
    }
}
