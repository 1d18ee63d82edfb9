package com.garneto.app1.baselib.data.live.data.entity;

import java.util.List;

public class AnchorTodayHotGroup {
    private List hotAnchors;
    private int level;

    public List getHotAnchors() {
        return hotAnchors;
    }

    public void setHotAnchors(List hotAnchors) {
        this.hotAnchors = hotAnchors;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
