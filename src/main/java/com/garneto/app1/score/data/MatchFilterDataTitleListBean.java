package com.garneto.app1.score.data;

import java.util.List;

/**
 * A group of leagues in the match filter under one title, such as an initial letter.
 */
public class MatchFilterDataTitleListBean {

    private final String title;
    private final List<MatchFilterDataLeagueBean> resultList;

    public MatchFilterDataTitleListBean(String title, List<MatchFilterDataLeagueBean> resultList) {
        this.title = title;
        this.resultList = resultList;
    }

    public String getTitle() {
        return title;
    }

    public List<MatchFilterDataLeagueBean> getResultList() {
        return resultList;
    }
}
