/*
 * Pairs an article id with a count, both strings and read-only.
 */
package com.garneto.app1.baselib.data.live;

public class HornBean {
    private String articleId;
    private String count;

    public String getArticleId() {
        return articleId;
    }

    public String getCount() {
        return count;
    }
}
