/*
 * Serializable bag of anchor id, anchor name, chat id and tab name, each with a getter and setter
 * and no checks. All four fields are Strings, so the object can be put into an Intent or Bundle
 * extra as it is.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import java.io.Serializable;

public class VipHomeParam implements Serializable {
    private String anchorId;
    private String anchorName;
    private String chatId;
    private String tabName;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
