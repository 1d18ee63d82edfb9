/*
 * Holds percentage strings, a period label and two URL strings, and every getter turns null into
 * an empty string so callers never receive null.
 */
package com.garneto.app1.baselib.api.entity;

public class GoalInfo {

    private String guestPercent;
    private String hostPercent;
    private String peroid;
    private String totalPercent;
    private String urlGeust;
    private String urlHost;

    public String getGuestPercent() {
        return defaultValue(guestPercent);
    }

    public String getHostPercent() {
        return defaultValue(hostPercent);
    }

    public String getPeroid() {
        return defaultValue(peroid);
    }

    public String getTotalPercent() {
        return defaultValue(totalPercent);
    }

    /**
     * Inlines the same null check as defaultValue; only null is replaced, so an empty or malformed
     * URL string passes through unchanged.
     */
    public String getUrlGeust() {
        return urlGeust == null ? "" : urlGeust;
    }

    public String getUrlHost() {
        return urlHost == null ? "" : urlHost;
    }

    public void setGuestPercent(String guestPercent) {
        this.guestPercent = guestPercent;
    }

    public void setHostPercent(String hostPercent) {
        this.hostPercent = hostPercent;
    }

    public void setPeroid(String peroid) {
        this.peroid = peroid;
    }

    public void setTotalPercent(String totalPercent) {
        this.totalPercent = totalPercent;
    }

    public void setUrlGeust(String urlGeust) {
        this.urlGeust = urlGeust;
    }

    public void setUrlHost(String urlHost) {
        this.urlHost = urlHost;
    }

    /**
     * Shared by the four text getters; returns the argument itself whenever it is non-null,
     * including the empty string.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }
}
