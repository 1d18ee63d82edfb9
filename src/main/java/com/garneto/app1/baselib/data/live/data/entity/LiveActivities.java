/*
 * Read-only activity entry with a type, an entrance image reference and a link string. All three
 * are null until assigned.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LiveActivities {
    private String activityType;
    private String appEntranceImg;
    private String link;

    public String getActivityType() {
        return activityType;
    }

    public String getAppEntranceImg() {
        return appEntranceImg;
    }

    public String getLink() {
        return link;
    }
}
