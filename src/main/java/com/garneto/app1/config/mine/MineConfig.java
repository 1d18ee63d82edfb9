/*
 * Reports whether the Mine feature is on, by checking its menu id through BaseConfig's menu
 * switch.
 */
package com.garneto.app1.config.mine;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * Mine 配置状态
 */
public class MineConfig extends BaseConfig {
    public static boolean isMineEnabled() {
        return isMenuEnabled(ConfigId.mineMenuId());
    }
}
