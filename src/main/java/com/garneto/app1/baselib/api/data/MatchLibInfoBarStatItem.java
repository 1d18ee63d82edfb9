package com.garneto.app1.baselib.api.data;

public class MatchLibInfoBarStatItem {
    private String desc;
    private String name;
    private Object value;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
