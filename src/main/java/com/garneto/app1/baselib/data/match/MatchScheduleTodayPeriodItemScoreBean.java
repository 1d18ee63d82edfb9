/*
 * Carries the two team scores of a period as boxed values that stay null until set, so corrector
 * leaves an unset score null and clamps a set one, e.g. -1 to 0 while 2 stays 2.
 */
package com.garneto.app1.baselib.data.match;

public class MatchScheduleTodayPeriodItemScoreBean {
    public Integer team1;
    public Integer team2;

    public MatchScheduleTodayPeriodItemScoreBean() {
    }

    public MatchScheduleTodayPeriodItemScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public Integer getTeam1() {
        return team1;
    }

    public void setTeam1(int team1) {
        this.team1 = team1;
    }

    public Integer getTeam2() {
        return team2;
    }

    public void setTeam2(int team2) {
        this.team2 = team2;
    }

    /**
     * Turns a score not yet known (below 0) into 0.
     */
    public void corrector() {
        if (team1 != null) team1 = Math.max(team1, 0);
        if (team2 != null) team2 = Math.max(team2, 0);
    }
}
