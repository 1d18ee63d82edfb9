package com.garneto.app.xmsport.entity;

import com.garneto.app.R;
import com.garneto.app1.baselib.utils.AppUtils;

/**
 * The main screen's bottom tabs. A tab is known by its name, the same label that
 * NavigationUtils.MainTab posts to switch to it, so the names are read from those strings.
 */
public enum MainTab {
    anchor(R.string.k_y),
    match(R.string.u),
    news(R.string.v),
    material(R.string.t),
    user(R.string.kj);

    private final int nameRes;

    MainTab(int nameRes) {
        this.nameRes = nameRes;
    }

    public String getName() {
        return AppUtils.getString2(nameRes);
    }
}
