package com.garneto.app1.baselib.data.match;

public class MatchScheduleTodayPeriodItemScoreBean {
    public int team1;
    public int team2;

    public MatchScheduleTodayPeriodItemScoreBean() {
    }

    public MatchScheduleTodayPeriodItemScoreBean(int team1, int team2) {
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

    /**
     * Turns a score not yet known (below 0) into 0.
     */
    public void corrector() {
        team1 = Math.max(team1, 0);
        team2 = Math.max(team2, 0);
    }
}
