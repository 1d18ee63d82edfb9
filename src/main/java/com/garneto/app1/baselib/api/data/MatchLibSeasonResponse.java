/*
 * Wraps the list of seasons; the list is null if it was never filled.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class MatchLibSeasonResponse {
    private List<MatchLibSeason> seasons;

    public List<MatchLibSeason> getSeasons() {
        return seasons;
    }
}
