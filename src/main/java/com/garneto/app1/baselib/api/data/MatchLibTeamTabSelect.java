/*
 * Pairs a tab's display name with its season id string.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibTeamTabSelect {
    private String seasonIdArray;
    private String selectName;

    public String getSeasonIdArray() {
        return seasonIdArray;
    }

    public String getSelectName() {
        return selectName;
    }
}
