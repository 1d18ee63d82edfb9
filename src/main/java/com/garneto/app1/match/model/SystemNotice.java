/*
 * Holds a system notice read by Gson from JSON: a title, content text and an integer display time.
 * The getters do no defaulting, so missing keys leave null strings and 0.
 */
package com.garneto.app1.match.model;

import com.google.gson.annotations.SerializedName;

public class SystemNotice {

    @SerializedName("title")
    private String title;//通知标题
    @SerializedName("content")
    private String content;//通知内容
    /**
     * An int, so a missing JSON value reads as 0.
     */
    @SerializedName("displayTime")
    private int displayTime;//展示时间

    public String getContent() {
        return content;
    }

    public int getDisplayTime() {
        return displayTime;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        return "SystemNotice{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", displayTime=" + displayTime +
                '}';
    }
}
