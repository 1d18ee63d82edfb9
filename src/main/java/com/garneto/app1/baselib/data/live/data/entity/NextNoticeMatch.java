/*
 * Read-only upcoming-match card with host and guest names and logos, a match id, the tournament
 * name and a matchTime string. The time is kept as unparsed text, so formatting falls to the
 * caller. Every field is null when unset.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class NextNoticeMatch {
    private String guestTeamLogo;
    private String guestTeamName;
    private String hostTeamLogo;
    private String hostTeamName;
    private String matchId;
    private String matchTime;
    private String tournamentName;

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTournamentName() {
        return tournamentName;
    }
}
