/*
 * Carries one match's descriptive data (teams, league, ranks, labels and schedule) as plain
 * strings in a Serializable bean. Setters store whatever they are given, including null. Nine
 * getters pass the stored value through DefaultV.defaultIfNullEmpty, the jcRound getter uses
 * NullJudgeUtil.nullToEmpty, and the other ten return the field untouched. Any fallback therefore
 * exists only on read, so the stored field and its serialized form keep the raw value.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.material.util.NullJudgeUtil;

import java.io.Serializable;

/**
 * Every field is a String, ids and times included, so callers that need numbers must parse them.
 * By contrast, MatchItemWholeBean holds ids as int and the time as long.
 */
public class MatchInfoBean implements Serializable {

    /**
     * The English names, ids, logos, isJc, leagueId and matchId have plain getters, so they come
     * back null when never set and callers must check before use.
     */
    private String enGuestTeamName;
    private String enHostTeamName;
    private String enLeagueName;
    private String guestTeamId;
    private String guestTeamLogo;
    private String guestTeamName;
    private String guestTeamRank;
    private String hostTeamId;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamRank;
    /**
     * Kept as a String rather than a boolean, so its meaning depends on the text the producer
     * sends; this class never interprets it.
     */
    private String isJc;
    private String jcRound;
    private String labels;
    private String leagueId;
    private String leagueName;
    private String matchId;
    private String matchTime;
    private String sportType;
    private String status;

    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public String getGuestTeamId() {
        return guestTeamId;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    /**
     * Read through DefaultV, so a null or empty stored name yields whatever that helper
     * substitutes, while the field itself is left unchanged.
     */
    public String getGuestTeamName() {
        return DefaultV.defaultIfNullEmpty(guestTeamName);
    }

    public String getGuestTeamRank() {
        return DefaultV.defaultIfNullEmpty(guestTeamRank);
    }

    public String getHostTeamId() {
        return hostTeamId;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return DefaultV.defaultIfNullEmpty(hostTeamName);
    }

    public String getHostTeamRank() {
        return DefaultV.defaultIfNullEmpty(hostTeamRank);
    }

    public String getIsJc() {
        return isJc;
    }

    /**
     * This is the one getter here that uses NullJudgeUtil instead of DefaultV, so a missing round
     * is handled by a different helper than in the neighbouring getters.
     */
    public String getJcRound() {
        return NullJudgeUtil.nullToEmpty(jcRound);
    }

    public String getLabels() {
        return DefaultV.defaultIfNullEmpty(labels);
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return DefaultV.defaultIfNullEmpty(leagueName);
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return DefaultV.defaultIfNullEmpty(matchTime);
    }

    public String getSportType() {
        return DefaultV.defaultIfNullEmpty(sportType);
    }

    public String getStatus() {
        return DefaultV.defaultIfNullEmpty(status);
    }

    /**
     * Setters do no trimming or defaulting. Passing null clears the field, after which only the
     * getters that route through a helper hide the null.
     */
    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
