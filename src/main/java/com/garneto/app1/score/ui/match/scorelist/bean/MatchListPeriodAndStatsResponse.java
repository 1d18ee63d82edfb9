package com.garneto.app1.score.ui.match.scorelist.bean;

import java.util.HashMap;

/**
 * The period scores and stats of the listed matches, keyed by match id. empty marks a reply that
 * brought nothing.
 */
public class MatchListPeriodAndStatsResponse {

    public HashMap<Integer, MatchPeriodAndStatsBean> dataList;
    private boolean empty;

    public MatchListPeriodAndStatsResponse() {
    }

    public MatchListPeriodAndStatsResponse(HashMap<Integer, MatchPeriodAndStatsBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
