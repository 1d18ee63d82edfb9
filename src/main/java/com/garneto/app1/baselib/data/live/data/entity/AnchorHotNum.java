/*
 * Holds two strings, anchorHot and anchorQz, each with a getter and no setter.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class AnchorHotNum {
    private String anchorHot;
    private String anchorQz;

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorQz() {
        return anchorQz;
    }
}
