package com.garneto.app1.score.ui.match.scorelist.bean;

import com.garneto.app1.baselib.entity.MatchStaticInfoEntity;

import java.util.HashMap;

/**
 * The static info (venue, round, ranks) of the listed matches, keyed by match id. empty marks a
 * reply that brought nothing.
 */
public class MatchListStaticInfoResponse {

    public HashMap<Integer, MatchStaticInfoEntity> dataList;
    private boolean empty;

    public MatchListStaticInfoResponse() {
    }

    public MatchListStaticInfoResponse(HashMap<Integer, MatchStaticInfoEntity> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
