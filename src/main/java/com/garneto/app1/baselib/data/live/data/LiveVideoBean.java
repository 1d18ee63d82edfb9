/*
 * Describes one recorded live video for display: anchor avatar and nickname, cover, title, start
 * time, duration, quality, and barrage and browse counts. Every field, including the counts and
 * the time, is a String with a getter and no setter.
 */
package com.garneto.app1.baselib.data.live.data;

public class LiveVideoBean {
    private String anchorAvatar;
    private String anchorNickName;
    private String barrageNum;
    private String browseNum;
    private String coverPic;
    private String startTime;
    private String title;
    private String videoDuration;
    private String videoQuality;

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public String getBarrageNum() {
        return barrageNum;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoQuality() {
        return videoQuality;
    }
}
