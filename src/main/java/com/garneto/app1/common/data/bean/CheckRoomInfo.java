package com.garneto.app1.common.data.bean;

/**
 * Live room to check before it is shown: its id and cover.
 */
public class CheckRoomInfo {

    private String liveId;
    private String anchorCoverUrl;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getAnchorCoverUrl() {
        return anchorCoverUrl;
    }

    public void setAnchorCoverUrl(String anchorCoverUrl) {
        this.anchorCoverUrl = anchorCoverUrl;
    }
}
