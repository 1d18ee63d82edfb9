/*
 * Tennis scoreboard snapshot: set and game counts as ints, the point score of the current game as
 * strings, the serving side and a status code. Gson fills it through the no-argument constructor,
 * while code building a board by hand uses the full constructor, which also stores the match id in
 * the inherited PsBean field.
 */
package com.garneto.app1.common.im.entity;

import com.google.gson.annotations.SerializedName;

/***
 * 网球计分板
 */
public class TennisballScore extends PsBean {

    @SerializedName("hostTeamScore")
    private int hostTeamScore;      //  主队局数
    @SerializedName("guestTeamScore")
    private int guestTeamScore;     //  客队局数
    @SerializedName("hostCurrentDisk")
    private int hostCurrentDisk;    //  主队当前盘分
    @SerializedName("guestCurrentDisk")
    private int guestCurrentDisk;   //  客队当前盘分
    /**
     * Kept as a String, unlike the counts above, so the value is passed through exactly as sent
     * without any numeric parsing.
     */
    @SerializedName("hostGameScore")
    private String hostGameScore;   //  主队局分
    @SerializedName("guestGameScore")
    private String guestGameScore;  //  客队局分
    /**
     * Plain int with no mapping here; its meaning depends on the sender's encoding.
     */
    @SerializedName("side")
    private int side;               // 发球方
    @SerializedName("statusCode")
    private int statusCode;         // 状态

    /**
     * Declared explicitly because the full constructor below removes the implicit default one; it
     * gives Gson and callers a no-argument way to build an empty board with all ints at 0 and both
     * game scores null.
     */
    public TennisballScore() {
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    /**
     * Returns the field held in PsBean, so it is the same value the full constructor stores.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Parameter order puts matchId between guestGameScore and side, so positional callers must
     * follow it exactly; all values are stored unchecked and the two strings may be null.
     */
    public TennisballScore(int hostTeamScore, int guestTeamScore, int hostCurrentDisk, int guestCurrentDisk, String hostGameScore, String guestGameScore, int matchId, int side, int statusCode) {
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.hostGameScore = hostGameScore;
        this.guestGameScore = guestGameScore;
        this.matchId = matchId;
        this.side = side;
        this.statusCode = statusCode;
    }
}
