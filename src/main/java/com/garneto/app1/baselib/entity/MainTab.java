package com.garneto.app1.baselib.entity;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;

/**
 * Tabs of the main screen that a task can send the user to. A tab is known by its label, the
 * same string NavigationUtils.MainTab posts to switch to it.
 */
public enum MainTab {
    MATCH(R.string.u),
    LIVE(R.string.k_y),
    INFO(R.string.v),
    COMMU(R.string.l);

    private final int nameRes;

    MainTab(int nameRes) {
        this.nameRes = nameRes;
    }

    public String getName() {
        return AppUtils.getString2(nameRes);
    }
}
