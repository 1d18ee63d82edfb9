/*
 * Reads fifteen basketball match switches, each one ConfigId key passed to
 * BaseConfig.isMenuEnabled, plus a per-user switch that also asks UserResourceRepository whether
 * the user is paid. Only flag 1 has a named alias here, for the chat tab. No state is kept, so
 * answers follow whatever BaseConfig returns at each call.
 */
package com.garneto.app1.config.match;

import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 赛事-篮球配置
 *
 */
public class MatchBasketballConfig extends BaseConfig {

    public static boolean isBasketballFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag1());
    }

    public static boolean isBasketballFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag2());
    }

    public static boolean isBasketballFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag3());
    }

    public static boolean isBasketballFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag4());
    }

    public static boolean isBasketballFlag5() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag5());
    }

    public static boolean isBasketballFlag6() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag6());
    }

    public static boolean isBasketballFlag7() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag7());
    }

    public static boolean isBasketballFlag8() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag8());
    }

    public static boolean isBasketballFlag9() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag9());
    }

    public static boolean isBasketballFlag10() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag10());
    }

    public static boolean isBasketballFlag11() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag11());
    }

    public static boolean isBasketballFlag12() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag12());
    }

    public static boolean isBasketballFlag13() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag13());
    }

    public static boolean isBasketballFlag14() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag14());
    }

    public static boolean isBasketballFlag15() {
        return BaseConfig.isMenuEnabled(ConfigId.basketballFlag15());
    }

    /**
     * The user id is passed straight to isPaidUser with no check of its own, so what happens on a
     * null id rests with UserResourceRepository.
     */
    public static boolean isBasketballEnabledForUser(String userId) {
        // Paid users get false before the basketballForUser key is looked at, so turning that key
        // on changes the answer only for users who are not paid.
        boolean isPaidUser = UserResourceRepository.isPaidUser(userId);
        if (isPaidUser) {
            return false;
        }
        return BaseConfig.isMenuEnabled(ConfigId.basketballForUser());
    }


    /**
     * The chat tab of the basketball match screen.
     */
    public static boolean isBasketballChatEnabled() {
        // Changing flag 1 also changes this chat check, since both read the same key.
        return isBasketballFlag1();
    }
}
