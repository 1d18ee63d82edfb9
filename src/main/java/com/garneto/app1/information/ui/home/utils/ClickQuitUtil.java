package com.garneto.app1.information.ui.home.utils;

/**
 * The news package's name for the shared double-tap guard in {@link com.garneto.app1.utils.ClickQuitUtil}.
 */
public class ClickQuitUtil extends com.garneto.app1.utils.ClickQuitUtil {

    /**
     * True when called again within 500 ms of the last accepted click.
     */
    public static boolean isQuickClick() {
        return isFastClick();
    }
}
