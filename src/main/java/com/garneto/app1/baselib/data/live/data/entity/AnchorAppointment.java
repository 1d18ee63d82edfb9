/*
 * Describes a match a user can book: team names and logos, tournament name, match id, date, time,
 * sport id, status and status code, all kept as strings, plus the userIsAppointment booking flag.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorAppointment {
    private String guestTeamLogo;
    private String guestTeamName;
    private String hostTeamLogo;
    private String hostTeamName;
    private String matchDate;
    private String matchId;
    private String matchTime;
    private String sportId;
    private String status;
    private String statusCode;
    private String tournamentName;
    /**
     * userIsAppointment and matchDate are the only fields with setters, so the booking flag and
     * the date text can change on the same object while all other fields stay as they are. Unlike
     * MatchInfo, this class has no method that checks matchTime against the clock.
     */
    private boolean userIsAppointment;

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

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getSportId() {
        return sportId;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
