package com.garneto.app1.score.data;

import java.util.List;

/**
 * A group of odds values in the odds filter under one title.
 */
public class MatchFilterOdsTitleListBean {

    private final String title;
    private final List<FilterOdsBean> resultList;

    public MatchFilterOdsTitleListBean(String title, List<FilterOdsBean> resultList) {
        this.title = title;
        this.resultList = resultList;
    }

    public String getTitle() {
        return title;
    }

    public List<FilterOdsBean> getResultList() {
        return resultList;
    }
}
