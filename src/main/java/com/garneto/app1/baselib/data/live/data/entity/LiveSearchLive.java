/*
 * Live-room search hit with anchor and league ids, title, nickname, image references, the string
 * flags isEnvelope and isGsing, a MarkItem and a long tempTime. tempTime is the only writable
 * field, and since nothing else here sets it, it reads 0 until setTempTime is called.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import com.garneto.app1.anchor.MarkItem;

public class LiveSearchLive {
    private String anchorHot;
    private String anchorId;
    private String headImageUrl;
    private String isEnvelope;
    private String isGsing;
    private String leagueId;
    private MarkItem mark;
    private String nickname;
    private String roomImg;
    private String screenShotUrl;
    private long tempTime;
    private String title;

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsEnvelope() {
        return isEnvelope;
    }

    public String getIsGsing() {
        return isGsing;
    }

    public String getLeagueId() {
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

    /**
     * Stores the value exactly as given. No unit or range is checked, so callers must agree among
     * themselves on what the long represents.
     */
    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public String getTitle() {
        return title;
    }
}
