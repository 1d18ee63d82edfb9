package com.garneto.app1.score.ui.match.scorelist.bean;

import com.garneto.app1.baselib.data.match.MatchOdsBean;

import java.util.HashMap;

/**
 * The odds of the listed matches, keyed by match id. empty marks a reply that brought nothing.
 */
public class MatchListOdsResponse {

    public HashMap<Integer, MatchOdsBean> dataList;
    private boolean empty;

    public MatchListOdsResponse() {
    }

    public MatchListOdsResponse(HashMap<Integer, MatchOdsBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
