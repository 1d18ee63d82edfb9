/*
 * Pairs a tournament id with a live group name; only the name has a setter. Implementing
 * Serializable lets the object pass through Java serialization.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import java.io.Serializable;

public class AnchorGroup implements Serializable {
    private String tournamentId;
    private String liveGroupName;

    public String getTournamentId() {
        return tournamentId;
    }

    public String getLiveGroupName() {
        return liveGroupName;
    }

    public void setLiveGroupName(String liveGroupName) {
        this.liveGroupName = liveGroupName;
    }
}
