/*
 * Carries a match id, a focus value and a sport type as one object. Each field is public and also
 * has a getter and setter, so any holder can change it after construction.
 */
package com.garneto.app1.score.common.event;

public class MatchCollectEvent {
    public int matchId;
    public int focus;

    public int getFocus() {
        return focus;
    }

    public int sportType;

    public MatchCollectEvent(int matchId, int focus, int sportType) {

        this.matchId = matchId;
        this.focus = focus;
        this.sportType = sportType;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
