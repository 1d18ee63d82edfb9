package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorHotNum {
    private String anchorHot;
    private Object anchorQz;

    public String getAnchorHot() {
        return anchorHot;
    }

    public Object getAnchorQz() {
        return anchorQz;
    }
}
