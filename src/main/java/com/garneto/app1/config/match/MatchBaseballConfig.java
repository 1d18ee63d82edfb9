/*
 * Switches for the baseball match screens, read through BaseConfig.isMenuEnabled with ConfigId
 * keys; the class stores nothing. Eleven numbered flags are exposed once by number and once under
 * a tab or feature name. Two methods also consult UserResourceRepository: one gives a per-user
 * answer that is false for any paid user whatever the baseballForUser key says, and the other
 * combines that same key with a league check.
 */
package com.garneto.app1.config.match;

import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 赛事-棒球配置
 *
 */
public class MatchBaseballConfig extends BaseConfig {

    public static boolean isBaseballFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag1());
    }

    public static boolean isBaseballFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag2());
    }

    public static boolean isBaseballFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag3());
    }

    public static boolean isBaseballFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag4());
    }

    public static boolean isBaseballFlag5() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag5());
    }

    public static boolean isBaseballFlag6() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag6());
    }

    public static boolean isBaseballFlag7() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag7());
    }

    public static boolean isBaseballFlag8() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag8());
    }

    public static boolean isBaseballFlag9() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag9());
    }

    public static boolean isBaseballFlag10() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag10());
    }

    public static boolean isBaseballFlag11() {
        return BaseConfig.isMenuEnabled(ConfigId.baseballFlag11());
    }

    public static boolean isBaseballEnabledForUser(String userId) {
        // The paid check comes first, so for a paid user the baseballForUser key is never read;
        // for example, a paid user gets false even when the key is on.
        boolean isPaidUser = UserResourceRepository.isPaidUser(userId);
        if (isPaidUser) {
            return false;
        }
        // Only users who are not paid reach here, and their answer is exactly the baseballForUser
        // key.
        return BaseConfig.isMenuEnabled(ConfigId.baseballForUser());
    }


    /**
     * The named switches of the baseball screens, each one of the numbered flags above.
     */
    public static boolean isShowAllTab() {
        return isBaseballFlag1();
    }

    public static boolean isShowGoingTab() {
        return isBaseballFlag2();
    }

    public static boolean isShowScheduleTab() {
        return isBaseballFlag3();
    }

    public static boolean isShowResultTab() {
        return isBaseballFlag4();
    }

    public static boolean isShowAttentionTab() {
        return isBaseballFlag5();
    }

    public static boolean isShowSettingBtn() {
        return isBaseballFlag6();
    }

    public static boolean isOutsTabEnabled() {
        return isBaseballFlag7();
    }

    public static boolean isChatTabEnabled() {
        return isBaseballFlag8();
    }

    public static boolean isAnchorTabEnabled() {
        return isBaseballFlag9();
    }

    public static boolean isIndexTabEnabled() {
        return isBaseballFlag10();
    }

    public static boolean isAnimLiveEnabled() {
        return isBaseballFlag11();
    }

    /**
     * Video live of a match: the baseballForUser switch, and never for a league restricted for the
     * user.
     */
    public static boolean isVideoLiveEnabled(String leagueId) {
        // Unlike isBaseballEnabledForUser, no paid-user check is made here; && short-circuits, so
        // containsLeague is called only when the key is on. With the key on and the league
        // contained, the result is false.
        return BaseConfig.isMenuEnabled(ConfigId.baseballForUser()) && !UserResourceRepository.containsLeague(leagueId);
    }
}
