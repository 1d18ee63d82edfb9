/*
 * Holds one switch for the other-matches section, read through BaseConfig.isMenuEnabled with the
 * otherMatchFlag1 key.
 */
package com.garneto.app1.config.match;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 赛事-其他配置
 *
 */
public class MatchOtherConfig extends BaseConfig {

    public static boolean isOtherMatchFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.otherMatchFlag1());
    }
}
