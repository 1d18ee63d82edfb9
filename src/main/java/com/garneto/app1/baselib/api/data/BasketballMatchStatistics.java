package com.garneto.app1.baselib.api.data;

import com.garneto.app1.baselib.widget.MatchCompareView.Model;

public class BasketballMatchStatistics {
    private Model data;

    public Model getData() {
        return data;
    }
}
