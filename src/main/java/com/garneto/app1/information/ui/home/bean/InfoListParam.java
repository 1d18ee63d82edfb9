/*
 * Five string filters, set together by the full constructor and then read only through getters;
 * there are no setters.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * Filters of one news tab's list request: tab id, category, sport, target and media type.
 */
public class InfoListParam {
    private String tabId;
    private String categoryId;
    private String sportType;
    private String targetId;
    private String mediaType;

    /**
     * Leaves all five filters null.
     */
    public InfoListParam() {
    }

    /**
     * Arguments are stored in the order given. Because all five are strings, passing them in the
     * wrong order compiles and silently swaps filters.
     */
    public InfoListParam(String tabId, String categoryId, String sportType, String targetId, String mediaType) {
        this.tabId = tabId;
        this.categoryId = categoryId;
        this.sportType = sportType;
        this.targetId = targetId;
        this.mediaType = mediaType;
    }

    public String getTabId() {
        return tabId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getSportType() {
        return sportType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getMediaType() {
        return mediaType;
    }
}
