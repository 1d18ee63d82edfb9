/*
 * Answers whether a feature is shown by passing a config id string to the MenuConfigHelper
 * singleton's isShowMenu.
 */
package com.garneto.app1.config;

import com.garneto.app1.config.api.MenuConfigHelper;

public class BaseConfig {
    public static boolean isMenuEnabled(String configId) {
        return MenuConfigHelper.getInstance().isShowMenu(configId);
    }

    public static boolean isEnabled(String configId) {
        return isMenuEnabled(configId);
    }
}
