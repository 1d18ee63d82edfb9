package com.garneto.app1.baselib.data.live.data.entity;

import java.io.Serializable;

public class VipHomeParam implements Serializable {
    private String anchorId;
    private Object anchorName;
    private String chatId;
    private String tabName;

    public String getAnchorId() {
        return anchorId;
    }

    public Object getAnchorName() {
        return anchorName;
    }

    public String getChatId() {
        return chatId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
