/*
 * Carries two counts, num and maxNum, as strings; nothing here parses or compares them.
 */
package com.garneto.app1.baselib.api.data;

public class AttentionResultBean {
    private String maxNum;
    private String num;

    public String getMaxNum() {
        return maxNum;
    }

    public String getNum() {
        return num;
    }
}
