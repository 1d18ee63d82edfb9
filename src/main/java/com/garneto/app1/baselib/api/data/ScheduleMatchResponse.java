/*
 * Holds one schedule response: the current group id and round as strings, plus the list of
 * ScheduleMatch entries, all read through getters.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class ScheduleMatchResponse {
    private String currGroupId;
    private String currRound;
    private List<ScheduleMatch> matches;

    public String getCurrGroupId() {
        return currGroupId;
    }

    public String getCurrRound() {
        return currRound;
    }

    public List<ScheduleMatch> getMatches() {
        return matches;
    }
}
