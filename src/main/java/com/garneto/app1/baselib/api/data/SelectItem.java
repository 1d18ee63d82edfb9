package com.garneto.app1.baselib.api.data;

public class SelectItem {
    private String cnName;
    private Object confederation;
    private int size;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public Object getConfederation() {
        return confederation;
    }

    public int getSize() {
        return size;
    }
}
