/*
 * Mutable holder for a single anchorId, which is null until setAnchorId is called.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class LiveActivitiesParam {
    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
