package com.garneto.app1.baselib.api.data;

import java.util.List;

public class FootballMatchEventProgress {
    private List list;
    private int matchStatus;

    public List getList() {
        return list;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }
}
