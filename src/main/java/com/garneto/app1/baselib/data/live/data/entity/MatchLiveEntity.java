/*
 * Read-only live listing with anchor id, nickname, head and live images, title, and a scan count
 * held as a string. HotMatchResponse carries these in matchLiveList.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class MatchLiveEntity {
    private String anchorId;
    private String liveHeadImage;
    private String liveImage;
    private String liveTitle;
    private String nickname;
    private String scanCount;

    public String getAnchorId() {
        return anchorId;
    }

    public String getLiveHeadImage() {
        return liveHeadImage;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getScanCount() {
        return scanCount;
    }
}
