package com.garneto.app1.baselib.api.entity;

public class LeaguePoint {
    private String continuousStatus;
    private String currTeamNameLen4;
    private String depart;
    private String draw;
    private Object goal;
    private Object leagueName;
    private String lost;
    private Object lostGoal;
    private String lostPoints;
    private String point;
    private String points;
    private Object teamId;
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

    public Object getGoal() {
        return goal;
    }

    public Object getLeagueName() {
        return leagueName;
    }

    public String getLost() {
        return lost;
    }

    public Object getLostGoal() {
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

    public Object getTeamId() {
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
