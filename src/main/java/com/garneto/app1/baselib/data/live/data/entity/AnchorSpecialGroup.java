package com.garneto.app1.baselib.data.live.data.entity;

import java.util.List;

public class AnchorSpecialGroup {
    private List<AnchorSpecial> specials;
    private int level;

    public List<AnchorSpecial> getSpecials() {
        return specials;
    }

    public void setSpecials(List<AnchorSpecial> specials) {
        this.specials = specials;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
