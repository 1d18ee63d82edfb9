/*
 * Exposes one switch, read from menu config id "4" through the inherited BaseConfig.isMenuEnabled
 * lookup.
 */
package com.garneto.app1.config.Material;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 材料相关配置
 */
public class MaterialConfig extends BaseConfig {

    public static boolean isMaterialEnabled() {
        return isMenuEnabled(ConfigId.configId4());
    }
}
