/*
 * Holds a season id and a season name as strings.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibSeason {
    private String seasonId;
    private String seasonName;

    public String getSeasonId() {
        return seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }
}
