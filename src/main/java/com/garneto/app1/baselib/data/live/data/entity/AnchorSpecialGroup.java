package com.garneto.app1.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.common.data.bean.LevelComparable;
import java.util.List;

public class AnchorSpecialGroup extends LevelComparable implements MultiItemEntity {
    private List<AnchorSpecial> specials;

    public List<AnchorSpecial> getSpecials() {
        return specials;
    }

    public void setSpecials(List<AnchorSpecial> specials) {
        this.specials = specials;
    }

    /**
     * The live home header shows this group as its specials row (view type 2).
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
