/*
 * Read-only recommendation with an anchor id, an image, a long matchId, and int matchType and
 * type. The numbers read 0 when unset. HotMatchResponse lists these in recommendInfoList.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class RecommendInfo {
    private String anchorId;
    private String appImage;
    private long matchId;
    private int matchType;
    private int type;

    public String getAnchorId() {
        return anchorId;
    }

    public String getAppImage() {
        return appImage;
    }

    public long getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getType() {
        return type;
    }
}
