package com.garneto.app1.score.ui.match.scorelist.bean;

import com.garneto.app1.baselib.data.match.MatchEventBean;

import java.util.HashMap;

/**
 * The latest events of the listed matches, keyed by match id. empty marks a reply that brought
 * nothing.
 */
public class MatchEventListResponse {

    public HashMap<Integer, MatchEventBean> dataList;
    private boolean empty;

    public MatchEventListResponse() {
    }

    public MatchEventListResponse(HashMap<Integer, MatchEventBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
