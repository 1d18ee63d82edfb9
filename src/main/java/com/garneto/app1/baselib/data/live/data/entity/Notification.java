package com.garneto.app1.baselib.data.live.data.entity;

public class Notification {
    private String content;
    private Object id;
    private String title;

    public String getContent() {
        return content;
    }

    public Object getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
