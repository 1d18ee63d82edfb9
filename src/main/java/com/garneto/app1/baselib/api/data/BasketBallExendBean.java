/*
 * Holds two ranking-rule strings, prefixed cn and en, read through getters; nothing in this class
 * sets them.
 */
package com.garneto.app1.baselib.api.data;

public class BasketBallExendBean {
    private String cnRankingRule;
    private String enRankingRule;

    public String getCnRankingRule() {
        return cnRankingRule;
    }

    public String getEnRankingRule() {
        return enRankingRule;
    }
}
