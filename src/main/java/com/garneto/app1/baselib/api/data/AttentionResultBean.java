package com.garneto.app1.baselib.api.data;

public class AttentionResultBean {
    private Object maxNum;
    private Object num;

    public Object getMaxNum() {
        return maxNum;
    }

    public Object getNum() {
        return num;
    }
}
