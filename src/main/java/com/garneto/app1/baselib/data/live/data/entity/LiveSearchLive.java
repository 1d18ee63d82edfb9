package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.anchor.MarkItem;

public class LiveSearchLive {
    private Object anchorHot;
    private Object anchorId;
    private String headImageUrl;
    private Object isEnvelope;
    private Object isGsing;
    private Object leagueId;
    private MarkItem mark;
    private String nickname;
    private String roomImg;
    private String screenShotUrl;
    private long tempTime;
    private String title;

    public Object getAnchorHot() {
        return anchorHot;
    }

    public Object getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public Object getIsEnvelope() {
        return isEnvelope;
    }

    public Object getIsGsing() {
        return isGsing;
    }

    public Object getLeagueId() {
        return leagueId;
    }

    public MarkItem getMark() {
        return mark;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public long getTempTime() {
        return tempTime;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public String getTitle() {
        return title;
    }
}
