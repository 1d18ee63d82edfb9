package com.garneto.app1.baselib.data.live.data.entity;

public class NextNoticeMatch {
    private Object guestTeamLogo;
    private String guestTeamName;
    private Object hostTeamLogo;
    private String hostTeamName;
    private String matchId;
    private Object matchTime;
    private Object tournamentName;

    public Object getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public Object getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getMatchId() {
        return matchId;
    }

    public Object getMatchTime() {
        return matchTime;
    }

    public Object getTournamentName() {
        return tournamentName;
    }
}
