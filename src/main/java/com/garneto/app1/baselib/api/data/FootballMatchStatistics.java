package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.widget.MatchCompareView.Model;

public class FootballMatchStatistics implements MultiItemEntity {
    private Model data;

    public Model getData() {
        return data;
    }

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
