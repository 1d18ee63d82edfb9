package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorAppointment {
    private String guestTeamLogo;
    private Object guestTeamName;
    private String hostTeamLogo;
    private Object hostTeamName;
    private String matchDate;
    private String matchId;
    private String matchTime;
    private Object sportId;
    private String status;
    private String statusCode;
    private String tournamentName;
    private boolean userIsAppointment;

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public Object getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public Object getHostTeamName() {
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

    public Object getSportId() {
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
