/*
 * Describes one followed user: id, nickname, avatar, level image, fans count, an isLive flag kept
 * as text, and a follow boolean.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class AttentionEntity {
    private String fansCount;
    private String headImageUrl;
    private String isLive;
    private String levelImg;
    private String nickName;
    private String userId;
    private boolean follow;

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * follow and fansCount are the only fields with setters, so both can be updated on the same
     * object without replacing the entry.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
