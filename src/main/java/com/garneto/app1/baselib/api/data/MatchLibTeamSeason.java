/*
 * Describes one selectable team season: a year, a default-active flag and two string fields named
 * as arrays. Only the year can be set.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibTeamSeason {
    /**
     * Declared as a String rather than a list or array, so any splitting into several values is
     * done by the caller.
     */
    private String leagueNameArray;
    private String seasonIdArray;
    private String year;
    private boolean defaultActive;

    public String getLeagueNameArray() {
        return leagueNameArray;
    }

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isDefaultActive() {
        return defaultActive;
    }
}
