package com.garneto.app1.baselib.data.live.data.entity;

import java.util.List;

public class AnchorHotMatchGroup {
    private List<AnchorHotMatch> hotMatchs;
    private int level;

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }

    public void setHotMatchs(List<AnchorHotMatch> hotMatchs) {
        this.hotMatchs = hotMatchs;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
