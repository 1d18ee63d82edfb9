package com.garneto.app1.common.data.bean;

/**
 * Whether a tab the server can switch off is open.
 */
public class TabConfigRes {

    private boolean open;
    private String tabId;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }
}
