/*
 * Top-level switches for the match section, one ConfigId key per numbered flag passed to
 * BaseConfig.isMenuEnabled. The tennis and baseball aliases forward to flags 3 and 4, so they
 * share keys with those numbered methods.
 */
package com.garneto.app1.config.match;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 赛事
 *
 */
public class MatchConfig extends BaseConfig {

    public static boolean isMatchFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.matchFlag1());
    }

    public static boolean isMatchFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.matchFlag2());
    }

    public static boolean isMatchFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.matchFlag3());
    }

    public static boolean isMatchFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.matchFlag4());
    }

    public static boolean isMatchFlag5() {
        return BaseConfig.isMenuEnabled(ConfigId.matchFlag5());
    }

    public static boolean isMatchFlag6() {
        return BaseConfig.isMenuEnabled(ConfigId.matchFlag6());
    }

    public static boolean isMatchFlag7() {
        return BaseConfig.isMenuEnabled(ConfigId.matchFlag2());
    }


    /**
     * The tennis and baseball tabs of the "other" match page.
     */
    public static boolean isTennisEnabled() {
        // Independent of MatchTennisballConfig; this check reads matchFlag3 only.
        return isMatchFlag3();
    }

    public static boolean isBaseballEnabled() {
        return isMatchFlag4();
    }
}
