package com.garneto.app1.baselib.data.live.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.common.data.bean.LevelComparable;
import java.util.List;

public class AnchorTodayHotGroup extends LevelComparable implements MultiItemEntity {
    private List<AnchorInfo> hotAnchors;

    public List<AnchorInfo> getHotAnchors() {
        return hotAnchors;
    }

    public void setHotAnchors(List<AnchorInfo> hotAnchors) {
        this.hotAnchors = hotAnchors;
    }

    /**
     * View type 3; the live home page takes this group out of its header and shows it in the main
     * list.
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
