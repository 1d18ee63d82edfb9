package com.garneto.app1.information.data;

/**
 * Zone parameters of an anchor's tabs: the anchor id, and where the tab was opened from
 * ("zone" for another user's zone).
 */
public class AnchorZoneParams extends ZoneParams {
    private String anchorId;
    private String from;

    public String getAnchorId() {
        return anchorId;
    }

    public AnchorZoneParams setAnchorId(String anchorId) {
        this.anchorId = anchorId;
        return this;
    }

    public String getFrom() {
        return from;
    }

    public AnchorZoneParams setFrom(String from) {
        this.from = from;
        return this;
    }
}
