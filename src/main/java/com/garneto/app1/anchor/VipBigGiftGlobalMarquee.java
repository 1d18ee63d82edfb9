/*
 * Plain data holder for a big-gift announcement: sender, the room's anchor, the gift's name and
 * pictures, and the sender's nobility. Each field has a getter and setter pair with no checks. The
 * user and anchor field names match those in LuckyPkgMsg, so display code can map both the same
 * way.
 */
package com.garneto.app1.anchor;

/**
 * A big gift from a VIP, announced in every room.
 */
public class VipBigGiftGlobalMarquee {

    private String anchorId;
    private String anchorName;
    private String userId;
    private String userName;
    private String headUrl;
    /**
     * giftName, giftUrl, coverUrl and bigAnimationUrl are independent fields, so a message may
     * carry some pictures and not others, and callers should check each one for null.
     */
    private String giftName;
    private String giftUrl;
    private String coverUrl;
    private String bigAnimationUrl;
    /**
     * userNobility is text; no level values are defined or checked here.
     */
    private String userNobility;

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

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getBigAnimationUrl() {
        return bigAnimationUrl;
    }

    public void setBigAnimationUrl(String bigAnimationUrl) {
        this.bigAnimationUrl = bigAnimationUrl;
    }

    public String getUserNobility() {
        return userNobility;
    }

    public void setUserNobility(String userNobility) {
        this.userNobility = userNobility;
    }
}
