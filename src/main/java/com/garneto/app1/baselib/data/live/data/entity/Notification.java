/*
 * Read-only notification with id, title and content strings, each of which is null when unset.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class Notification {
    private String content;
    private String id;
    private String title;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
