package com.garneto.app1.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.common.data.bean.LevelComparable;
import java.util.List;

public class AnchorHotMatchGroup extends LevelComparable implements MultiItemEntity {
    private List<AnchorHotMatch> hotMatchs;

    public List<AnchorHotMatch> getHotMatchs() {
        return hotMatchs;
    }

    public void setHotMatchs(List<AnchorHotMatch> hotMatchs) {
        this.hotMatchs = hotMatchs;
    }

    /**
     * The live home header shows this group as its hot matches row (view type 13).
     */
    @Override
    public int getItemType() {
        return 13;
    }
}
