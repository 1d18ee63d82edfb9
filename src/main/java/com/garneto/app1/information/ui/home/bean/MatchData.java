/*
 * Read-only match record: ids, status code and text, time, league, and both teams' logos, names
 * and scores, plus two int flags. It has getters only. Int fields are 0 and strings are null when
 * a value is absent.
 */
package com.garneto.app1.information.ui.home.bean;

/**
 * 专题里的一场比赛。
 */
public class MatchData {
    private int matchId;
    private int sportId;
    private int matchStatus;
    private String matchStatusDesc;
    /**
     * Kept as a long, unlike the other numeric fields, which are ints.
     */
    private long matchTime;
    private String leagueName;
    private String hostTeamLogo;
    private String hostTeamName;
    private int hostTeamScore;
    private String guestTeamLogo;
    private String guestTeamName;
    private int guestTeamScore;
    /**
     * An int rather than a boolean, so callers compare numbers.
     */
    private int hasLive;
    private int lmtMode;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getLmtMode() {
        return lmtMode;
    }
}
