/*
 * Carries a match summary with team names, ids, logos, scores, league and status, as a plain
 * mutable bean. Unlike MatchInfoBean it is not Serializable and applies no defaults except in
 * getJcRound. Every other getter returns its field as stored, or null if never set.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.material.util.NullJudgeUtil;

/**
 * Scores are named home and away while every other team field says host and guest. Nothing in the
 * class links the two namings, so keep them aligned when mapping.
 */
public class MatchVOBean {

    private String awayTeamScore;
    private String enGuestTeamName;
    private String enHostTeamName;
    private String enLeagueName;
    private String guestTeamId;
    private String guestTeamLogo;
    private String guestTeamName;
    /**
     * Scores are held as Strings and not parsed here, so a missing score is null and any text is
     * accepted.
     */
    private String homeTeamScore;
    private String hostTeamId;
    private String hostTeamLogo;
    private String hostTeamName;
    private String jcRound;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private String matchTime;
    private String sportType;
    /**
     * This is the only non-String field: an int status, 0 when unset. MatchInfoBean stores status
     * as a String, so copying between the two needs a conversion.
     */
    private int status;

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    /**
     * Routes through NullJudgeUtil.nullToEmpty, the same helper MatchInfoBean uses for its
     * jcRound, so both beans apply one fallback for a missing round.
     */
    public String getJcRound() {
        return NullJudgeUtil.nullToEmpty(jcRound);
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * matchTime is a String here, as in MatchInfoBean, while MatchItemWholeBean and MatchTimeBean
     * use a number, so the text must be parsed to sort or compare times.
     */
    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
