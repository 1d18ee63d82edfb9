/*
 * Switches for the e-sports section, read as 18 Upper keys and 25 plain keys through
 * BaseConfig.isMenuEnabled, with no state kept in the class. Upper flags 1 to 4 gate the four
 * games. Plain flags carry the per-game tabs in runs: 1 to 11 for CS, 12 to 21 for Dota, and 22 to
 * 25 for Kog, whose last four tabs then move on to Upper flags 5 to 8. The Dota2 and Csgo checks
 * forward to the Dota and Cs checks, so each pair reads the same key.
 */
package com.garneto.app1.config.match;

import com.garneto.app1.config.BaseConfig;
import com.garneto.app1.config.ConfigId;

/**
 * 赛事-电子竞技配置
 *
 */
public class MatchESportConfig extends BaseConfig {

    /**
     * Upper flag numbers are separate keys from the plain esportFlag numbers, so Upper 1 and plain
     * 1 are not the same switch.
     */
    public static boolean isESportUpperFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag1());
    }

    public static boolean isESportUpperFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag2());
    }

    public static boolean isESportUpperFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag3());
    }

    public static boolean isESportUpperFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag4());
    }

    public static boolean isESportUpperFlag5() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag5());
    }

    public static boolean isESportUpperFlag6() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag6());
    }

    public static boolean isESportUpperFlag7() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag7());
    }

    public static boolean isESportUpperFlag8() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag8());
    }

    public static boolean isESportUpperFlag9() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag9());
    }

    public static boolean isESportUpperFlag10() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag10());
    }

    public static boolean isESportUpperFlag11() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag11());
    }

    public static boolean isESportUpperFlag12() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag12());
    }

    public static boolean isESportUpperFlag13() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag13());
    }

    public static boolean isESportUpperFlag14() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag14());
    }

    /**
     * Upper flags 9 to 18 are readable by number only; no named method in this class maps to them.
     */
    public static boolean isESportUpperFlag15() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag15());
    }

    public static boolean isESportUpperFlag16() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag16());
    }

    public static boolean isESportUpperFlag17() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag17());
    }

    public static boolean isESportUpperFlag18() {
        return BaseConfig.isMenuEnabled(ConfigId.esportUpperFlag18());
    }

    /**
     * Plain flags start over at 1 with their own ConfigId accessors, esportFlag1 onward.
     */
    public static boolean isESportFlag1() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag1());
    }

    public static boolean isESportFlag2() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag2());
    }

    public static boolean isESportFlag3() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag3());
    }

    public static boolean isESportFlag4() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag4());
    }

    public static boolean isESportFlag5() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag5());
    }

    public static boolean isESportFlag6() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag6());
    }

    public static boolean isESportFlag7() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag7());
    }

    public static boolean isESportFlag8() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag8());
    }

    public static boolean isESportFlag9() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag9());
    }

    public static boolean isESportFlag10() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag10());
    }

    public static boolean isESportFlag11() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag11());
    }

    public static boolean isESportFlag12() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag12());
    }

    public static boolean isESportFlag13() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag13());
    }

    public static boolean isESportFlag14() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag14());
    }

    public static boolean isESportFlag15() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag15());
    }

    public static boolean isESportFlag16() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag16());
    }

    public static boolean isESportFlag17() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag17());
    }

    public static boolean isESportFlag18() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag18());
    }

    public static boolean isESportFlag19() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag19());
    }

    public static boolean isESportFlag20() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag20());
    }

    public static boolean isESportFlag21() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag21());
    }

    public static boolean isESportFlag22() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag22());
    }

    public static boolean isESportFlag23() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag23());
    }

    public static boolean isESportFlag24() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag24());
    }

    public static boolean isESportFlag25() {
        return BaseConfig.isMenuEnabled(ConfigId.esportFlag25());
    }


    /**
     * The named switches of the e-sports screens: each game (Upper flags 1 to 4) and the tabs of each game's match page, each one of the numbered flags above.
     */
    public static boolean isLolEnabled() {
        // Game-level switch for Lol; no plain flag in this class is mapped to a Lol tab.
        return isESportUpperFlag1();
    }

    public static boolean isDotaEnabled() {
        return isESportUpperFlag2();
    }

    public static boolean isCsEnabled() {
        return isESportUpperFlag3();
    }

    /**
     * The Kog game switch is Upper 4, while its data, league, anim and video tabs sit right after
     * it on Upper 5 to 8.
     */
    public static boolean isKogEnabled() {
        return isESportUpperFlag4();
    }

    /**
     * Goes through isDotaEnabled rather than the flag directly, so it follows Upper flag 2 and any
     * change made to isDotaEnabled.
     */
    public static boolean isDota2Enabled() {
        return isDotaEnabled();
    }

    /**
     * Goes through isCsEnabled, so it follows Upper flag 3 and any change made to isCsEnabled.
     */
    public static boolean isCsgoEnabled() {
        return isCsEnabled();
    }

    /**
     * CS tabs occupy plain flags 1 to 11 in order: outs, chat, live, log, map, player, odds, data,
     * league, anim, video.
     */
    public static boolean isCsOutsEnabled() {
        return isESportFlag1();
    }

    public static boolean isCsChatEnabled() {
        return isESportFlag2();
    }

    /**
     * Live for CS is plain 3, for Dota 14 and for Kog 24; each game's run starts with outs, chat
     * and live in that order.
     */
    public static boolean isCsLiveEnabled() {
        return isESportFlag3();
    }

    public static boolean isCsLogEnabled() {
        return isESportFlag4();
    }

    public static boolean isCsMapEnabled() {
        return isESportFlag5();
    }

    public static boolean isCsPlayerEnabled() {
        return isESportFlag6();
    }

    /**
     * Odds for each game: CS plain 7, Dota plain 17, Kog plain 25.
     */
    public static boolean isCsOddsEnabled() {
        return isESportFlag7();
    }

    public static boolean isCsDataEnabled() {
        return isESportFlag8();
    }

    public static boolean isCsLeagueEnabled() {
        return isESportFlag9();
    }

    /**
     * Anim and video are separate keys for each game: CS plain 10 and 11, Dota plain 20 and 21,
     * Kog Upper 7 and 8.
     */
    public static boolean isCsAnimEnabled() {
        return isESportFlag10();
    }

    public static boolean isCsVideoEnabled() {
        return isESportFlag11();
    }

    /**
     * Dota tabs continue at plain flags 12 through 21; compared with CS there is a lineup tab in
     * place of log and map, so the run is ten long, not eleven.
     */
    public static boolean isDotaOutsEnabled() {
        return isESportFlag12();
    }

    public static boolean isDotaChatEnabled() {
        return isESportFlag13();
    }

    public static boolean isDotaLiveEnabled() {
        return isESportFlag14();
    }

    public static boolean isDotaLineupEnabled() {
        return isESportFlag15();
    }

    public static boolean isDotaPlayerEnabled() {
        return isESportFlag16();
    }

    public static boolean isDotaOddsEnabled() {
        return isESportFlag17();
    }

    public static boolean isDotaDataEnabled() {
        return isESportFlag18();
    }

    public static boolean isDotaLeagueEnabled() {
        return isESportFlag19();
    }

    public static boolean isDotaAnimEnabled() {
        return isESportFlag20();
    }

    public static boolean isDotaVideoEnabled() {
        return isESportFlag21();
    }

    /**
     * Kog tabs start at plain flag 22; flag 25 is the last plain key here, so only outs, chat,
     * live and odds fit in the plain run.
     */
    public static boolean isKogOutsEnabled() {
        return isESportFlag22();
    }

    public static boolean isKogChatEnabled() {
        return isESportFlag23();
    }

    public static boolean isKogLiveEnabled() {
        return isESportFlag24();
    }

    public static boolean isKogOddsEnabled() {
        return isESportFlag25();
    }

    /**
     * From here Kog tabs read Upper keys: data is Upper 5, league 6, anim 7 and video 8. Turning
     * Upper 5 off affects Kog data, not a game switch.
     */
    public static boolean isKogDataEnabled() {
        return isESportUpperFlag5();
    }

    public static boolean isKogLeagueEnabled() {
        return isESportUpperFlag6();
    }

    public static boolean isKogAnimEnabled() {
        return isESportUpperFlag7();
    }

    public static boolean isKogVideoEnabled() {
        return isESportUpperFlag8();
    }
}
