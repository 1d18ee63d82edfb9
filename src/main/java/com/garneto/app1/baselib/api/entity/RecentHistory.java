/*
 * Summarizes a team's recent matches: win, draw and loss counts, host and guest scores, asia, dx
 * and WRate strings, and the MatchTeamInfo list. All values are strings, so counts need parsing
 * before arithmetic. teamInfo is stored through setTeamInfo.
 */
package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class RecentHistory {
    private String asiaRateStr;
    private String drawNum;
    private String dxRateStr;
    private String guestScore;
    private String hostScore;
    private String loseNum;
    /**
     * Null until filled. The counts are stored separately, so nothing checks that they match this
     * list.
     */
    private List<MatchTeamInfo> matches;
    private String WRateStr;
    private String winNum;
    private MatchTeamInfo teamInfo;

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }

    public String getWRateStr() {
        return WRateStr;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }
}
