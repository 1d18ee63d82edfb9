/*
 * One team's standing in a league table: rank, win, draw and loss counts, goals for and against,
 * points and lost points, a continuousStatus string, depart, league name, team id, and both
 * currTeamNameLen4 and currTeamName. Every field is a string, so sorting by teamRank compares
 * text: "10" sorts before "9" unless the values are parsed first. Only currTeamName has a setter.
 */
package com.garneto.app1.baselib.api.entity;

public class LeaguePoint {
    private String continuousStatus;
    private String currTeamNameLen4;
    private String depart;
    private String draw;
    private String goal;
    private String leagueName;
    private String lost;
    private String lostGoal;
    private String lostPoints;
    private String point;
    private String points;
    private String teamId;
    private String teamRank;
    private String win;
    private String currTeamName;

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public String getCurrTeamNameLen4() {
        return currTeamNameLen4;
    }

    public String getDepart() {
        return depart;
    }

    public String getDraw() {
        return draw;
    }

    public String getGoal() {
        return goal;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLost() {
        return lost;
    }

    public String getLostGoal() {
        return lostGoal;
    }

    public String getLostPoints() {
        return lostPoints;
    }

    public String getPoint() {
        return point;
    }

    public String getPoints() {
        return points;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public String getWin() {
        return win;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }
}
