/*
 * Identifies one match for publishing by match id and sport id, with optional host and guest team
 * ranks. Setters return this so calls can be chained. The class is Serializable, as is
 * MaterialPublishParams, which holds a list of these.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

import java.io.Serializable;

public class MaterialPublishMatch implements Serializable {

    private String matchId;
    private String sportId;
    private String hostTeamRank;
    private String guestTeamRank;

    public MaterialPublishMatch() {
    }

    public MaterialPublishMatch(String matchId, String sportId) {
        this.matchId = matchId;
        this.sportId = sportId;
    }

    /**
     * The rank getters return their fields as stored, so ranks stay null unless set, while the id
     * getters go through DefaultV.defaultIfNullEmpty.
     */
    public String getGuestTeamRank() {
        return guestTeamRank;
    }

    public String getHostTeamRank() {
        return hostTeamRank;
    }

    public String getMatchId() {
        return DefaultV.defaultIfNullEmpty(matchId);
    }

    public String getSportId() {
        return DefaultV.defaultIfNullEmpty(sportId);
    }

    public MaterialPublishMatch setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
        return this;
    }

    public MaterialPublishMatch setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
        return this;
    }

    public MaterialPublishMatch setMatchId(String matchId) {
        this.matchId = matchId;
        return this;
    }

    public MaterialPublishMatch setSportId(String sportId) {
        this.sportId = sportId;
        return this;
    }
}
