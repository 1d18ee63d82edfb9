/*
 * Pairs one TeamRecentRecordData for the away side with one for the home side, exposed only
 * through getters.
 */
package com.garneto.app1.baselib.api.entity;

public class TeamRecentRecord {

    private TeamRecentRecordData awayTeamRecord;
    private TeamRecentRecordData homeTeamRecord;

    public TeamRecentRecordData getAwayTeamRecord() {
        return awayTeamRecord;
    }

    public TeamRecentRecordData getHomeTeamRecord() {
        return homeTeamRecord;
    }
}
