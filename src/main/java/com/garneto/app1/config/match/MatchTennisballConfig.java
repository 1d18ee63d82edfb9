/*
 * Tennis match switches: eleven numbered keys read through BaseConfig.isMenuEnabled, with flags 1
 * to 5 also exposed under tab names and flags 6 to 11 only by number. Two methods consult
 * UserResourceRepository and both read the tennisballForUser key: one returns false for paid users
 * before reading it, and the other ands it with a league check and makes no paid check.
 */
package com.garneto.app1.config.match;

import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 赛事-网球配置
 *
 */
public class MatchTennisballConfig extends BaseConfig {

    public static boolean isTennisballFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag1());
    }

    public static boolean isTennisballFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag2());
    }

    public static boolean isTennisballFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag3());
    }

    public static boolean isTennisballFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag4());
    }

    public static boolean isTennisballFlag5() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag5());
    }

    public static boolean isTennisballFlag6() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag6());
    }

    public static boolean isTennisballFlag7() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag7());
    }

    public static boolean isTennisballFlag8() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag8());
    }

    public static boolean isTennisballFlag9() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag9());
    }

    public static boolean isTennisballFlag10() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag10());
    }

    public static boolean isTennisballFlag11() {
        return BaseConfig.isMenuEnabled(ConfigId.tennisballFlag11());
    }

    public static boolean isTennisballEnabledForUser(String userId) {
        // Paid status is checked first, so a paid user gets false whatever the key says.
        boolean isPaidUser = UserResourceRepository.isPaidUser(userId);
        if (isPaidUser) {
            return false;
        }
        return BaseConfig.isMenuEnabled(ConfigId.tennisballForUser());
    }


    /**
     * The named switches of the tennis match screen, each one of the numbered flags above.
     */
    public static boolean isOutsTabEnabled() {
        // These tab aliases follow the same order as the baseball ones (outs, chat, anchor, index,
        // anim), but sit on flags 1 to 5 instead of 7 to 11.
        return isTennisballFlag1();
    }

    public static boolean isChatTabEnabled() {
        return isTennisballFlag2();
    }

    public static boolean isAnchorTabEnabled() {
        return isTennisballFlag3();
    }

    public static boolean isIndexTabEnabled() {
        return isTennisballFlag4();
    }

    public static boolean isAnimLiveEnabled() {
        return isTennisballFlag5();
    }

    /**
     * Video live of a match: the tennisballForUser switch, and never for a league restricted for
     * the user.
     */
    public static boolean isVideoLiveEnabled(String leagueId) {
        // containsLeague runs only when the key is on, since && short-circuits; the key on with
        // the league not contained gives true.
        return BaseConfig.isMenuEnabled(ConfigId.tennisballForUser()) && !UserResourceRepository.containsLeague(leagueId);
    }
}
