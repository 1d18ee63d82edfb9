/*
 * Turns menu config ids "2" and "290" into boolean switches through BaseConfig.isMenuEnabled;
 * isAnchorEnabled forwards to the id "2" check.
 */
package com.garneto.app1.config.anchor;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 主播相关配置
 */
public class AnchorConfig extends BaseConfig {

    public static boolean isAnchorFeatureA() {
        return isMenuEnabled(ConfigId.configId2());
    }

    public static boolean isAnchorFeatureB() {
        // Id "290" has no named alias in ConfigId.
        return isMenuEnabled(ConfigId.configId290());
    }


    /**
     * The anchor (live) part of the app.
     */
    public static boolean isAnchorEnabled() {
        return isAnchorFeatureA();
    }
}
