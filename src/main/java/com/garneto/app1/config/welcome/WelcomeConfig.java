/*
 * Reports whether the welcome page is on, by checking its menu id through BaseConfig's menu
 * switch.
 */
package com.garneto.app1.config.welcome;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * Welcome （欢迎页）配置状态
 */
public class WelcomeConfig extends BaseConfig {
    public static boolean isWelcomeEnabled() {
        return isMenuEnabled(ConfigId.welcomeMenuId());
    }

}
