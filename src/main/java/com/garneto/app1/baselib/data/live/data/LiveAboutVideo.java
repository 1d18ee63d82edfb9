package com.garneto.app1.baselib.data.live.data;

public class LiveAboutVideo {
    private Object anchorHot;
    private Object anchorId;
    private Object isHide;
    private Object liveHeadImage;
    private Object liveImage;
    private Object liveTitle;
    private Object nickname;

    public Object getAnchorHot() {
        return anchorHot;
    }

    public Object getAnchorId() {
        return anchorId;
    }

    public Object getIsHide() {
        return isHide;
    }

    public Object getLiveHeadImage() {
        return liveHeadImage;
    }

    public Object getLiveImage() {
        return liveImage;
    }

    public Object getLiveTitle() {
        return liveTitle;
    }

    public Object getNickname() {
        return nickname;
    }
}
