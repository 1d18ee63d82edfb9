/*
 * Holds four int values for one survey entry: awayTeam, homeTeam, isHight and type. All are
 * read-only through getters.
 */
package com.garneto.app1.baselib.data;

public class MatchSurvey {
    private int awayTeam;
    private int homeTeam;
    private int isHight;
    private int type;

    public int getAwayTeam() {
        return awayTeam;
    }

    public int getHomeTeam() {
        return homeTeam;
    }

    public int getIsHight() {
        return isHight;
    }

    public int getType() {
        return type;
    }
}
