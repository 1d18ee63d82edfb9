/*
 * Holds one football match's two lineups together with match header data: league, round, time,
 * referee and a download link. For each side it keeps a name, logo, coach, score, formation, a
 * single pos0 player and a player list. Every setter stores its value unchanged, and only the
 * getters listed in the class comment apply a fallback, so readers of the other getters must
 * handle null themselves.
 */
package com.garneto.app1.baselib.api.data;

import com.garneto.app1.baselib.utils.DefaultV;

import java.util.List;

/**
 * Only appDownloadUrl, logos, team names, league, round and referee pass through DefaultV.defaultIfNullEmpty. Coach
 * names, scores, formations, lists and pos0 entries are returned raw and may be null.
 */
public class FootballBattleArrayShareData {
    private String league;
    private String round;
    private String hostName;
    private String hostLogo;
    private String hostCoachName;
    /**
     * Scores are kept as strings, so any numeric comparison needs parsing by the caller, and a
     * null score is returned as null.
     */
    private String hostTeamScore;
    private String guestName;
    private String guestLogo;
    private String guestCoachName;
    private String guestTeamScore;
    /**
     * A primitive long, so it reads 0 until setTime runs; no conversion or formatting happens
     * here.
     */
    private long time;
    private String refereeName;
    /**
     * The pos0 player is kept apart from hostList, and nothing here checks whether it also appears
     * in that list; the guest side works the same way.
     */
    private MatchLineupItemBean hostPos0;
    private List<MatchLineupItemBean> hostList;
    /**
     * A plain string returned raw; nothing here checks it against the size of hostList.
     */
    private String hostFormation;
    private MatchLineupItemBean guestPos0;
    private List<MatchLineupItemBean> guestList;
    private String guestFormation;
    private String appDownloadUrl;

    /**
     * Returns DefaultV.defaultIfNullEmpty(appDownloadUrl), so it can differ from the stored value, which the setter
     * keeps unchanged.
     */
    public String getAppDownloadUrl() {
        return DefaultV.defaultIfNullEmpty(appDownloadUrl);
    }

    public String getGuestCoachName() {
        return guestCoachName;
    }

    public String getGuestFormation() {
        return guestFormation;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it are seen by this object
     * and by any other reader.
     */
    public List<MatchLineupItemBean> getGuestList() {
        return guestList;
    }

    public String getGuestLogo() {
        return DefaultV.defaultIfNullEmpty(guestLogo);
    }

    public String getGuestName() {
        return DefaultV.defaultIfNullEmpty(guestName);
    }

    public MatchLineupItemBean getGuestPos0() {
        return guestPos0;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostCoachName() {
        return hostCoachName;
    }

    public String getHostFormation() {
        return hostFormation;
    }

    public List<MatchLineupItemBean> getHostList() {
        return hostList;
    }

    public String getHostLogo() {
        return DefaultV.defaultIfNullEmpty(hostLogo);
    }

    public String getHostName() {
        return DefaultV.defaultIfNullEmpty(hostName);
    }

    public MatchLineupItemBean getHostPos0() {
        return hostPos0;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeague() {
        return DefaultV.defaultIfNullEmpty(league);
    }

    public String getRefereeName() {
        return DefaultV.defaultIfNullEmpty(refereeName);
    }

    public String getRound() {
        return DefaultV.defaultIfNullEmpty(round);
    }

    public long getTime() {
        return time;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setGuestCoachName(String guestCoachName) {
        this.guestCoachName = guestCoachName;
    }

    public void setGuestFormation(String guestFormation) {
        this.guestFormation = guestFormation;
    }

    public void setGuestList(List<MatchLineupItemBean> guestList) {
        this.guestList = guestList;
    }

    public void setGuestLogo(String guestLogo) {
        this.guestLogo = guestLogo;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestPos0(MatchLineupItemBean guestPos0) {
        this.guestPos0 = guestPos0;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCoachName(String hostCoachName) {
        this.hostCoachName = hostCoachName;
    }

    public void setHostFormation(String hostFormation) {
        this.hostFormation = hostFormation;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getHostList.
     */
    public void setHostList(List<MatchLineupItemBean> hostList) {
        this.hostList = hostList;
    }

    public void setHostLogo(String hostLogo) {
        this.hostLogo = hostLogo;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setHostPos0(MatchLineupItemBean hostPos0) {
        this.hostPos0 = hostPos0;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setRefereeName(String refereeName) {
        this.refereeName = refereeName;
    }

    public void setRound(String round) {
        this.round = round;
    }

    /**
     * Stores any long as given, with no range check.
     */
    public void setTime(long time) {
        this.time = time;
    }
}
