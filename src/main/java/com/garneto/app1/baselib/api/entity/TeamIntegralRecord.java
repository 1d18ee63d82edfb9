/*
 * Pairs the away and home TeamIntegralRank records of one match. Either may be null when absent.
 */
package com.garneto.app1.baselib.api.entity;

public class TeamIntegralRecord {
    private TeamIntegralRank awayTeamRecord;
    private TeamIntegralRank homeTeamRecord;

    public TeamIntegralRank getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public TeamIntegralRank getHomeTeamRecord() {
        return homeTeamRecord;
    }
}
