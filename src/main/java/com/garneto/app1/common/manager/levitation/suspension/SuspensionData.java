/*
 * Plain data holder for one floating-ball entry, whose public fields are filled by the
 * five-argument constructor or one by one after the no-argument one. headerText is private and is
 * set only through its setter.
 */
package com.garneto.app1.common.manager.levitation.suspension;

/**
 * One match kept on the floating ball; stored as JSON by SuspensionManager.
 */
public class SuspensionData {

    public String id;
    public String cover;
    public String title;
    public int type;
    public long sortOrder;
    public String extra;
    private String headerText;

    public SuspensionData() {
    }

    public SuspensionData(String id, String cover, String title, int type, long sortOrder) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.type = type;
        this.sortOrder = sortOrder;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        // Never returns null. A missing title reads as an empty string, so callers can show or
        // compare it without a null check.
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
