/*
 * Describes one row of an anchor ranking: anchor and user ids, nickname, avatar, experience, level
 * logo, price and the two flag strings fansType and isShow.
 */
package com.garneto.app1.baselib.data.live.data.anchor.data;

public class AnchorRankBean {
    private String anchorId;
    private String experience;
    /**
     * fansType and isShow start as empty strings, not null, so string checks on them need no null
     * test unless setFansType is given null.
     */
    private String fansType = "";
    private String headImageUrl;
    private String isShow = "";
    private String levelLogo;
    private String nickname;
    private String price;
    private String userId;

    public AnchorRankBean() {
    }

    /**
     * Builds a row from only a nickname and an anchor id. All other fields stay null except the
     * two empty-string defaults.
     */
    public AnchorRankBean(String nickname, String anchorId) {
        this.nickname = nickname;
        this.anchorId = anchorId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getExperience() {
        return experience;
    }

    public String getFansType() {
        return fansType;
    }

    public void setFansType(String fansType) {
        this.fansType = fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }

    public String getUserId() {
        return userId;
    }
}
