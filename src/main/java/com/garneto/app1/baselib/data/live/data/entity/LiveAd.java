package com.garneto.app1.baselib.data.live.data.entity;

public class LiveAd {
    private Object bgColor;
    private Object browseType;
    private String content;
    private Object ftColor;
    private Object position;
    private String url;
    private boolean hidden;

    public Object getBgColor() {
        return bgColor;
    }

    public Object getBrowseType() {
        return browseType;
    }

    public String getContent() {
        return content;
    }

    public Object getFtColor() {
        return ftColor;
    }

    public Object getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHidden() {
        return hidden;
    }
}
