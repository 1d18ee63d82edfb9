package com.garneto.app1.baselib.data.live;

public class HornBean {
    private String articleId;
    private Object count;

    public String getArticleId() {
        return articleId;
    }

    public Object getCount() {
        return count;
    }
}
