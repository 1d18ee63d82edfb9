/*
 * Pairs a TitleInfo header with a raw, untyped List named hots. Because the list is untyped, any
 * element type can be stored, and readers must cast each element.
 */
package com.garneto.app1.baselib.data.live.data.entity;

import java.util.List;

public class AnchorHotGroup {
    private List hots;
    private TitleInfo titleInfo;

    public List getHots() {
        return hots;
    }

    public void setHots(List hots) {
        this.hots = hots;
    }

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public void setTitleInfo(TitleInfo titleInfo) {
        this.titleInfo = titleInfo;
    }
}
