/*
 * Summarizes a team's past matches: asia, dx and WRate strings, host and guest scores, host win,
 * draw and loss counts, and the MatchTeamInfo list behind them. Every value is a string, so counts
 * need parsing before any arithmetic. teamInfo is stored through setTeamInfo.
 */
package com.garneto.app1.baselib.api.entity;

import java.util.List;

public class AnalysisFbHistory {
    private String asiaRateStr;
    private String dxRateStr;
    private String guestScore;
    private String hostDrawNum;
    private String hostLoseNum;
    private String hostScore;
    private String hostWinNum;
    /**
     * One entry per match. The list is null until filled, so check it before iterating.
     */
    private List<MatchTeamInfo> matches;
    private String WRateStr;
    private MatchTeamInfo teamInfo;

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getHostDrawNum() {
        return hostDrawNum;
    }

    public String getHostLoseNum() {
        return hostLoseNum;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getHostWinNum() {
        return hostWinNum;
    }

    public List<MatchTeamInfo> getMatches() {
        return matches;
    }

    public String getWRateStr() {
        return WRateStr;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }
}
