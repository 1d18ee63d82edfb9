/*
 * Snapshot of one match's live state (ids, status, times, host and guest scores) that
 * DispatchPushEvent.proxyDispatchPushEvent builds and posts on the LiveEventBus key
 * KEY_DISPATCH_MATCH_PUSH_EVENT; the Gson names also let it be read from JSON. Most fields are
 * private behind plain getters and setters, but updateTimestamp, timeUpdate and timeRemaining are
 * public and start at 0, so code can also write them directly. Numbers that are never set stay 0,
 * and strings and cornerKicks that are never set stay null, so readers cannot tell a real 0 from a
 * missing value. toString prints every field for logging.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.common.im.entity.ScoreBean;

public class DispatchMatchBean {
    /**
     * Filled by DispatchPushEvent from the penalty object's host and guest corner values; it stays
     * null when the source has no penalty object.
     */
    @SerializedName("cornerKicks")
    private ScoreBean cornerKicks;
    /**
     * Kept as text and copied unchanged from the source, so it may be null.
     */
    @SerializedName("gameScore")
    private String gameScore;
    @SerializedName("guestCurrentDisk")
    private int guestCurrentDisk;
    @SerializedName("guestGameScore")
    private String guestGameScore;
    @SerializedName("guestHalfScore")
    private int guestHalfScore;
    /**
     * DispatchPushEvent sets this, hostTeamScore and both CurrentDisk fields inside one
     * NullPointerException guard; a throw part way through leaves the remaining fields at 0.
     */
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    @SerializedName("hostCurrentDisk")
    private int hostCurrentDisk;
    @SerializedName("hostGameScore")
    private String hostGameScore;
    @SerializedName("hostHalfScore")
    private int hostHalfScore;
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    /**
     * Copied from the schedule item's getMatchId when a push is built.
     */
    @SerializedName("matchId")
    private int matchId;
    /**
     * Status number and status code are kept apart: DispatchPushEvent fills them from getStatus
     * and getStatusCode.
     */
    @SerializedName("matchStatus")
    private int matchStatus;
    @SerializedName("matchStatusCode")
    private int matchStatusCode;
    /**
     * Filled from the source's getStatusLable.
     */
    @SerializedName("matchStatusDesc")
    private String matchStatusDesc;
    /**
     * Copied unchanged from the source's getMatchTime, so its unit is the source's unit.
     */
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("side")
    private int side;
    /**
     * Filled from the source's getSportType.
     */
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("timePlayed")
    private long timePlayed;
    /**
     * Public and 0 by default; DispatchPushEvent copies it from the schedule item's public
     * updateTimestamp field.
     */
    @SerializedName("updateTimestamp")
    public long updateTimestamp = 0;
    /**
     * DispatchPushEvent never sets timeUpdate or timeRemaining, so pushed beans carry 0 in both
     * unless other code sets them later.
     */
    @SerializedName("timeUpdate")
    public long timeUpdate = 0;
    @SerializedName("timeRemaining")
    public long timeRemaining = 0;

    /**
     * Both Gson and DispatchPushEvent start from this empty state and then fill fields one by one.
     */
    public DispatchMatchBean() {
    }

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public String getGameScore() {
        return gameScore;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getSide() {
        return side;
    }

    public int getSportId() {
        return sportId;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    /**
     * Returns the public field, so direct writes to timeRemaining show up here too.
     */
    public long getTimeRemaining() {
        return timeRemaining;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setCornerKicks(ScoreBean cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * Lists every field, though not in declaration order. Strings are wrapped in single quotes, so
     * a null string prints as 'null', and cornerKicks prints through ScoreBean's own toString.
     */
    @Override
    public String toString() {
        return "DispatchMatchBean{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", hostTeamScore=" + hostTeamScore +
                ", guestTeamScore=" + guestTeamScore +
                ", hostHalfScore=" + hostHalfScore +
                ", guestHalfScore=" + guestHalfScore +
                ", matchStatus=" + matchStatus +
                ", matchStatusCode=" + matchStatusCode +
                ", matchStatusDesc='" + matchStatusDesc + '\'' +
                ", side=" + side +
                ", gameScore='" + gameScore + '\'' +
                ", hostGameScore='" + hostGameScore + '\'' +
                ", guestGameScore='" + guestGameScore + '\'' +
                ", hostCurrentDisk=" + hostCurrentDisk +
                ", guestCurrentDisk=" + guestCurrentDisk +
                ", sportId=" + sportId +
                ", timePlayed=" + timePlayed +
                ", cornerKicks=" + cornerKicks +
                ", updateTimestamp=" + updateTimestamp +
                ", timeUpdate=" + timeUpdate +
                ", timeRemaining=" + timeRemaining +
                '}';
    }
}
