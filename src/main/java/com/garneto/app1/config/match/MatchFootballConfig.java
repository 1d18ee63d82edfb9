/*
 * Reads the football match switches: twenty-four numbered keys through BaseConfig.isMenuEnabled,
 * plus a per-user check that also consults UserResourceRepository. Flag 24 is declared after the
 * per-user method but works like the other numbered flags. Only flag 1 has a named alias, for
 * anchor entries. The class keeps no state, so each call asks BaseConfig again.
 */
package com.garneto.app1.config.match;

import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 赛事-足球配置
 *
 */
public class MatchFootballConfig extends BaseConfig {

    /**
     * Flag 1 is also read by isAnchorEnabled, so the two change together.
     */
    public static boolean isFootballFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag1());
    }

    public static boolean isFootballFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag2());
    }

    public static boolean isFootballFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag3());
    }

    public static boolean isFootballFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag4());
    }

    public static boolean isFootballFlag5() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag5());
    }

    public static boolean isFootballFlag6() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag6());
    }

    public static boolean isFootballFlag7() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag7());
    }

    public static boolean isFootballFlag8() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag8());
    }

    public static boolean isFootballFlag9() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag9());
    }

    public static boolean isFootballFlag10() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag10());
    }

    public static boolean isFootballFlag11() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag11());
    }

    public static boolean isFootballFlag12() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag12());
    }

    public static boolean isFootballFlag13() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag13());
    }

    public static boolean isFootballFlag14() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag14());
    }

    public static boolean isFootballFlag15() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag15());
    }

    public static boolean isFootballFlag16() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag16());
    }

    public static boolean isFootballFlag17() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag17());
    }

    public static boolean isFootballFlag18() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag18());
    }

    public static boolean isFootballFlag19() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag19());
    }

    public static boolean isFootballFlag20() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag20());
    }

    public static boolean isFootballFlag21() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag21());
    }

    public static boolean isFootballFlag22() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag22());
    }

    public static boolean isFootballFlag23() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag23());
    }

    /**
     * Same shape as the baseball, basketball and tennis per-user checks, with paid status asked
     * first.
     */
    public static boolean isFootballEnabledForUser(String userId) {
        // isPaidUser is called on every call before the key is read; a paid user gets false even
        // if footballForUser is on, and only a user who is not paid gets the key's value. Example:
        // not paid with the key on gives true, while paid with the key on gives false.
        boolean isPaidUser = UserResourceRepository.isPaidUser(userId);
        if (isPaidUser) {
            return false;
        }
        // Read only after the paid check has passed.
        return BaseConfig.isMenuEnabled(ConfigId.footballForUser());
    }

    /**
     * Its ConfigId accessor is footballFlag24, the next after footballFlag23, even though the
     * method sits below the per-user check.
     */
    public static boolean isFootballFlag24() {
        return BaseConfig.isMenuEnabled(ConfigId.footballFlag24());
    }


    /**
     * The anchor entries of the football lists.
     */
    public static boolean isAnchorEnabled() {
        return isFootballFlag1();
    }
}
