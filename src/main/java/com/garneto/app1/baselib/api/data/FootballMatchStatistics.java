package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.widget.MatchCompareView.Model;

public class FootballMatchStatistics implements MultiItemEntity {
    private Model data;

    public Model getData() {
        return data;
    }

    public FootballMatchStatistics(Model data) {
        this.data = data;
    }

    /**
     * A statistics row of the football events list (view type 1).
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
