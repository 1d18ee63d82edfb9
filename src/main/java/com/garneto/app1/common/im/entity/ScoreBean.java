package com.garneto.app1.common.im.entity;

/**
 * A pair of counts for host (team1) and guest (team2), such as half-time score or corners, with
 * the time of the last change.
 */
public class ScoreBean {

    private int team1;
    private int team2;
    private int time;

    public ScoreBean() {
    }

    public ScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public int getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public int getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
