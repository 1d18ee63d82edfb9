/*
 * The event timeline of a football match: an event list and the match status; only the status has
 * a setter.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class FootballMatchEventProgress {
    private List<FootballMatchEventProgressList> list;
    private int matchStatus;

    public List<FootballMatchEventProgressList> getList() {
        return list;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }
}
