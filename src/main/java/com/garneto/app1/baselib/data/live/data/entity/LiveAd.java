/*
 * Read-only ad entry with content, URL, position, browse type, and background and text colours.
 * Colours are strings, so parsing them and handling null falls to the caller. The hidden flag
 * reads false when unset.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LiveAd {
    private String bgColor;
    private String browseType;
    private String content;
    private String ftColor;
    private String position;
    private String url;
    private boolean hidden;

    public String getBgColor() {
        return bgColor;
    }

    public String getBrowseType() {
        return browseType;
    }

    public String getContent() {
        return content;
    }

    public String getFtColor() {
        return ftColor;
    }

    public String getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHidden() {
        return hidden;
    }
}
