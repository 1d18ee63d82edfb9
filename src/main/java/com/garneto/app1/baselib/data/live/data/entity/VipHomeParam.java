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

    public String getAnchorName() {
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
