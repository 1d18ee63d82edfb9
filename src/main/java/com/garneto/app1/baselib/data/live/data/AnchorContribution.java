/*
 * Describes one user's entry in an anchor contribution list: contribution text, fans count, follow
 * status code, avatar, level, nickname, rank type, user id and noble and wealth badge image URLs.
 */
package com.garneto.app1.baselib.data.live.data;

public class AnchorContribution {
    private String anchorContribution;
    private int fansCount;
    private int focusStatus;
    private String headImgUrl;
    private String level;
    private String nickname;
    private String nobleImg;
    private int rankType;
    private String userId;
    private String wealthImg;

    public String getAnchorContribution() {
        return anchorContribution;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    /**
     * fansCount, focusStatus and userId are the only fields with setters, so they are the only
     * ones callers can change on an existing entry.
     */
    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public int getRankType() {
        return rankType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWealthImg() {
        return wealthImg;
    }
}
