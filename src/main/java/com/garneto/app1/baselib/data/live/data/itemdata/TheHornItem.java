package com.garneto.app1.baselib.data.live.data.itemdata;

public class TheHornItem {
    private String content;
    private String createdDate;
    private Object type;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Object getType() {
        return type;
    }
}
