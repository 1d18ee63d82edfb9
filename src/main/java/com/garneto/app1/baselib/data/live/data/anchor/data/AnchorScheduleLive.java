/*
 * Describes one live entry in an anchor schedule: host nickname and avatar, title, screenshot URL,
 * and browse and scan counts kept as strings. It has getters only and no setters.
 */
package com.garneto.app1.baselib.data.live.data.anchor.data;

public class AnchorScheduleLive {
    private String browseNum;
    private String headImageUrl;
    private String nickName;
    private String scanCount;
    private String screenShotUrl;
    private String title;

    public String getBrowseNum() {
        return browseNum;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getScanCount() {
        return scanCount;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getTitle() {
        return title;
    }
}
