/*
 * Score snapshot for a tennis event: away and home scores plus scoring and serving codes, all ints
 * that default to 0.
 */
package com.garneto.app1.baselib.api.data;

public class TennisMatchEventBeanScore {
    int awayScore;
    int homeScore;
    /**
     * Int codes stored as given; this class attaches no meaning to their values.
     */
    int scoring;
    int serving;

    public int getAwayScore() {
        return awayScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public int getScoring() {
        return scoring;
    }

    public int getServing() {
        return serving;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public void setScoring(int scoring) {
        this.scoring = scoring;
    }

    public void setServing(int serving) {
        this.serving = serving;
    }
}
