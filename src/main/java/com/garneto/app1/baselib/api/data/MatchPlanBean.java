/*
 * Describes one scheduled match: host and guest team ids, names, logos and scores, the match time,
 * round, status codes and text, time played, an anchor list and a userIsAppointment flag. Every
 * field carries a @SerializedName equal to its own name, so renaming a Java field does not change
 * the JSON key it reads. The class is Serializable, so an instance can also be written out with
 * Java serialization.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes anchorList. That only succeeds if the list and
 * its AnchorInfoBean elements are themselves serializable.
 */
public class MatchPlanBean implements Serializable {

    /**
     * Null when the key is absent; getAnchorList returns this same list, not a copy.
     */
    @SerializedName("anchorList")
    private List<AnchorInfoBean> anchorList;

    @SerializedName("guestTeamId")
    private int guestTeamId;

    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;

    @SerializedName("guestTeamName")
    private String guestTeamName;

    /**
     * Scores are ints, so an absent score reads as 0, the same as a real score of 0.
     */
    @SerializedName("guestTeamScore")
    private int guestTeamScore;

    @SerializedName("hostTeamId")
    private int hostTeamId;

    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;

    @SerializedName("hostTeamName")
    private String hostTeamName;

    @SerializedName("hostTeamScore")
    private int hostTeamScore;

    @SerializedName("matchId")
    private int matchId;

    /**
     * Held as a long; setMatchTime has both a long and an int overload, and both store into this
     * field.
     */
    @SerializedName("matchTime")
    private long matchTime;

    @SerializedName("round")
    private String round;

    @SerializedName("roundType")
    private String roundType;

    @SerializedName("sportId")
    private int sportId;

    @SerializedName("sportType")
    private int sportType;

    /**
     * status, statusCode and statusName are three separate fields. None is derived from another
     * here, so updating one leaves the others unchanged.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("statusCode")
    private int statusCode;

    @SerializedName("statusName")
    private String statusName;

    @SerializedName("timePlayed")
    private int timePlayed;

    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public List<AnchorInfoBean> getAnchorList() {
        return this.anchorList;
    }

    public int getGuestTeamId() {
        return this.guestTeamId;
    }

    public String getGuestTeamLogo() {
        return this.guestTeamLogo;
    }

    public String getGuestTeamName() {
        return this.guestTeamName;
    }

    public int getGuestTeamScore() {
        return this.guestTeamScore;
    }

    public int getHostTeamId() {
        return this.hostTeamId;
    }

    public String getHostTeamLogo() {
        return this.hostTeamLogo;
    }

    public String getHostTeamName() {
        return this.hostTeamName;
    }

    public int getHostTeamScore() {
        return this.hostTeamScore;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public long getMatchTime() {
        return this.matchTime;
    }

    public String getRound() {
        return this.round;
    }

    public String getRoundType() {
        return this.roundType;
    }

    public int getSportId() {
        return this.sportId;
    }

    public int getSportType() {
        return this.sportType;
    }

    public int getStatus() {
        return this.status;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public int getTimePlayed() {
        return this.timePlayed;
    }

    /**
     * The boolean getter uses the is-prefix form, which gives the doubled name
     * isUserIsAppointment.
     */
    public boolean isUserIsAppointment() {
        return this.userIsAppointment;
    }

    public void setAnchorList(List<AnchorInfoBean> anchorList) {
        this.anchorList = anchorList;
    }

    public void setGuestTeamId(int guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamId(int hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setRoundType(String roundType) {
        this.roundType = roundType;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }

    /**
     * Overload for int arguments: the value widens to long, so setMatchTime(1000) stores 1000L. An
     * int argument picks this overload and a long argument picks the other, and both paths leave
     * the same stored value.
     */
    public void setMatchTime(int matchTime) {
        this.matchTime = matchTime;
    }
}
