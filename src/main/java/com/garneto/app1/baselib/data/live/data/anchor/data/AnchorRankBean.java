package com.garneto.app1.baselib.data.live.data.anchor.data;

public class AnchorRankBean {
    private String anchorId;
    private Object experience;
    private Object fansType;
    private String headImageUrl;
    private Object isShow;
    private String levelLogo;
    private String nickname;
    private Object price;
    private String userId;

    public AnchorRankBean() {
    }

    public AnchorRankBean(String nickname, String anchorId) {
        this.nickname = nickname;
        this.anchorId = anchorId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public Object getExperience() {
        return experience;
    }

    public Object getFansType() {
        return fansType;
    }

    public void setFansType(Object fansType) {
        this.fansType = fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public Object getIsShow() {
        return isShow;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getPrice() {
        return price;
    }

    public String getUserId() {
        return userId;
    }
}
