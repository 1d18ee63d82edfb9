/*
 * Anchor search hit with ids, nickname and avatar, plus fan count, follow state and live state
 * held as strings. fans and isAttention have setters, so these follow-related values can be
 * changed in place on an existing hit without building a new object. The other fields are
 * read-only and null until assigned.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LiveSearchAnchor {
    private String anchorId;
    private String fans;
    private String headImageUrl;
    private String isAttention;
    private String isLive;
    private String nickname;
    private String userId;

    public String getAnchorId() {
        return anchorId;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }
}
