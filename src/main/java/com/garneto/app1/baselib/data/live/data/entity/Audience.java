package com.garneto.app1.baselib.data.live.data.entity;

public class Audience {
    private String anchorLevelImg;
    private Object identity;
    private String nickname;
    private String nobleImg;
    private String wealthImg;

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public Object getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public String getWealthImg() {
        return wealthImg;
    }
}
