/*
 * Carries one pushed match status change: the match and sport, status, status code and
 * description, time played, timeRunning, time remaining and update time. It also keeps
 * oldTimePlayed and oldStatusCode, which remember the values last posted. The six-argument
 * constructor sets match, sport, status, code, description and time played; every other field
 * keeps its Java default until it is set.
 */
package com.garneto.app1.common.im.entity;

/**
 * A pushed match status change.
 */
public class PsStatus {

    public int matchId;
    public int sportId;
    /**
     * status and statusCode are separate fields, and each is set on its own.
     */
    public int status;
    public int statusCode;
    public String statusDesc;
    public long timePlayed;
    public int timeRunning;
    public long timeRemaining;
    public long updateTimestamp;
    public String dataType;
    public String uiShowTime;
    public String messageId;
    /** What BasketballTimeManager last posted, so that an unchanged tick is not posted again. */
    public long oldTimePlayed;
    /**
     * Kept alongside oldTimePlayed under the same rule. Both start at 0 until they are assigned.
     */
    public int oldStatusCode;

    public PsStatus() {
    }

    /**
     * timeRunning, timeRemaining, updateTimestamp and both old fields remain 0 after this
     * constructor.
     */
    public PsStatus(int matchId, int sportId, int status, int statusCode, String statusDesc, long timePlayed) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
        this.timePlayed = timePlayed;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public int getTimeRunning() {
        return timeRunning;
    }

    public void setTimeRunning(int timeRunning) {
        this.timeRunning = timeRunning;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
