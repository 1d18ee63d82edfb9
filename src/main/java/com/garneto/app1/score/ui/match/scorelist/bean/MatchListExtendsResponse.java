package com.garneto.app1.score.ui.match.scorelist.bean;

import com.garneto.app1.baselib.entity.MatchExtendsEntity;

import java.util.HashMap;

/**
 * The extension flags (anchor, news, live, video) of the listed matches, keyed by match id. empty
 * marks a reply that brought nothing.
 */
public class MatchListExtendsResponse {

    public HashMap<Integer, MatchExtendsEntity> dataList;
    private boolean empty;

    public MatchListExtendsResponse() {
    }

    public MatchListExtendsResponse(HashMap<Integer, MatchExtendsEntity> dataList) {
        this.dataList = dataList;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
