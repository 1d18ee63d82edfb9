/*
 * Holds one scheduled or finished match for a list: league, teams, ranks, scores, red cards,
 * corners, result strings and time fields. Host and guest have the same field set, with full and
 * normal-time scores and red cards as ints but half-time scores and corners as strings. Only the
 * two rate strings and the start date and time can be set, so callers can reformat those for
 * display while the rest stays as received.
 */
package com.garneto.app1.baselib.api.data;

public class ScheduleMatch {
    /**
     * The two rate strings are the only result fields with setters, so a caller can rewrite their
     * display text.
     */
    private String asiaRate2ndStr;
    private String asiaRateStr;
    private String asiaResult;
    private String corners;
    private String dxRateStr;
    private String dxResult;
    private String guestCorner;
    /**
     * Red cards, ranks and scores are primitive ints, so a missing value reads as 0.
     */
    private int guestRedCard;
    /**
     * Half-time scores are strings, unlike the int full and normal-time scores beside them.
     */
    private String guestTeamHalfScore;
    private String guestTeamName;
    /**
     * The normal-time score is kept separately from guestTeamScore, so the two can differ.
     */
    private int guestTeamNormalScore;
    private int guestTeamRank;
    private int guestTeamScore;
    private String hostCorner;
    private int hostRedCard;
    private String hostTeamHalfScore;
    private String hostTeamName;
    private int hostTeamNormalScore;
    private int hostTeamRank;
    private int hostTeamScore;
    private String leagueName;
    private String matchId;
    /**
     * The match state is an int whose values are defined by the callers.
     */
    private int matchState;
    /**
     * A separate string from startDate and startTime, and unlike those two it has no setter.
     */
    private String matchTime;
    private String startDate;
    private String startTime;

    public String getAsiaRate2ndStr() {
        return asiaRate2ndStr;
    }

    public void setAsiaRate2ndStr(String asiaRate2ndStr) {
        this.asiaRate2ndStr = asiaRate2ndStr;
    }

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public String getAsiaResult() {
        return asiaResult;
    }

    public String getCorners() {
        return corners;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getDxResult() {
        return dxResult;
    }

    public String getGuestCorner() {
        return guestCorner;
    }

    public int getGuestRedCard() {
        return guestRedCard;
    }

    public String getGuestTeamHalfScore() {
        return guestTeamHalfScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public int getGuestTeamRank() {
        return guestTeamRank;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCorner() {
        return hostCorner;
    }

    public int getHostRedCard() {
        return hostRedCard;
    }

    public String getHostTeamHalfScore() {
        return hostTeamHalfScore;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public int getHostTeamRank() {
        return hostTeamRank;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchState() {
        return matchState;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * startDate and startTime can be rewritten, for example to format them for display, without
     * changing matchTime.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
