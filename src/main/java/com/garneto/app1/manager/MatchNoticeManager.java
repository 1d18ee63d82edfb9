/*
 * Static settings helpers for esport match notices, backed by SpUtil storage. Push switches,
 * vibrate, sound, list layout and counters are read with fixed defaults when nothing is stored and
 * written by the matching setters. Each game has two stored NoticeConfig objects chosen by
 * isNotice, and getNoticeConfig picks the game's getter from the match type. isNoticeDisabled
 * tests an achievement type against that type's switch in a config.
 */
package com.garneto.app1.manager;

import com.garneto.app1.baselib.data.AchieveEnum;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.config.NoticeConfig;

public class MatchNoticeManager {

    // true when the config has switched off notices for this achievement
    public static boolean isNoticeDisabled(final int matchType,
                                           final NoticeConfig config) {
        // Eleven achievement types are checked, each against its own getter, and some names
        // differ: FIRST_ROUND_WIN uses getFirstGun, SIXTEEN_ROUND_WIN getSecondGun, FIRST_NASHOR
        // getFirstBigDragon. Any other type returns false, and since each clause tests the type
        // first, config is only read when the type matches one of them.
        final AchieveEnum achieveType = AchieveEnum.typeOfValue(matchType);
        if ((achieveType == AchieveEnum.SMALL_WIN && !config.getSmallWin())
                ||
                (achieveType == AchieveEnum.FIRST_BLOOD && !config.getFirstBlood())
                ||
                (achieveType == AchieveEnum.TEN_KILL && !config.getTenKill())
                ||
                (achieveType == AchieveEnum.FIRST_TOWER && !config.getFirstTower())
                ||
                (achieveType == AchieveEnum.FIRST_ROUND_WIN && !config.getFirstGun())
                ||
                (achieveType == AchieveEnum.SIXTEEN_ROUND_WIN && !config.getSecondGun())
                ||
                (achieveType == AchieveEnum.FIRST_FIVE_ROUND && !config.getFirstFiveRound())
                ||
                (achieveType == AchieveEnum.FIRST_TEN_ROUND && !config.getFirstTenRound())
                ||
                (achieveType == AchieveEnum.FIVE_KILL && !config.getFiveKills())
                ||
                (achieveType == AchieveEnum.FIRST_NASHOR && !config.getFirstBigDragon())
                ||
                (achieveType == AchieveEnum.FIRST_SMALL_DRAGON && !config.getFirstSmallDragon())) {
            return true;
        }
        return false;
    }

    /**
     * Defaults when a key is absent: finish, notify and start pushes on, notice 1, push number 2,
     * vibrate off, sound type on, list typesetting on.
     */
    public static boolean isFinishPush() {
        return SpUtil.getBoolean("MATCH_ESPORT_MATCH_PUSHFINISH", true);
    }

    public static boolean isNotifyPush() {
        return SpUtil.getBoolean("MATCH_ESPORT_MATCH_PUSHNOTIFY", true);
    }

    public static boolean isStartPush() {
        return SpUtil.getBoolean("MATCH_ESPORT_MATCH_PUSHSTART", true);
    }

    public static int getMatchNotice() {
        return SpUtil.getInt("MATCH_ESPORT_MATCH_NOTICE", 1);
    }

    public static int getPushNum() {
        return SpUtil.getInt("MATCH_ESPORT_MATCH_PUSHNUM", 2);
    }

    public static boolean isVibrate() {
        return SpUtil.getBoolean("MATCH_ESPORT_MATCH_VIBRATE", false);
    }

    public static boolean isSoundType() {
        return SpUtil.getBoolean("MATCH_ESPORT_MATCH_SOUND_TYPE", true);
    }

    public static boolean isEsportListTypesetting() {
        return SpUtil.getBoolean("MATCH_ESPORT_LIST_TYPESETTING", true);
    }

    /**
     * Each setter writes the same key its getter reads, so the getter returns the value set here
     * from then on.
     */
    public static void setEsportListTypesetting(boolean flag) {
        SpUtil.putBoolean("MATCH_ESPORT_LIST_TYPESETTING", flag);
    }

    public static void setFinishPush(boolean flag) {
        SpUtil.putBoolean("MATCH_ESPORT_MATCH_PUSHFINISH", flag);
    }

    public static void setMatchNotice(int value) {
        SpUtil.putInt("MATCH_ESPORT_MATCH_NOTICE", value);
    }

    public static void setNotifyPush(boolean flag) {
        SpUtil.putBoolean("MATCH_ESPORT_MATCH_PUSHNOTIFY", flag);
    }

    public static void setPushNum(int value) {
        SpUtil.putInt("MATCH_ESPORT_MATCH_PUSHNUM", value);
    }

    public static void setStartPush(boolean flag) {
        SpUtil.putBoolean("MATCH_ESPORT_MATCH_PUSHSTART", flag);
    }

    public static void setVibrate(boolean flag) {
        SpUtil.putBoolean("MATCH_ESPORT_MATCH_VIBRATE", flag);
    }

    public static void setSoundType(boolean flag) {
        SpUtil.putBoolean("MATCH_ESPORT_MATCH_SOUND_TYPE", flag);
    }


    // csgo
    public static NoticeConfig getCsNoticeConfig(boolean isNotice) {
        // isNotice picks the key, MATCH_NOTICE_CONFIG_CS for true and MATCH_INFO_CONFIG_CS for
        // false, so the two configs are stored apart. With nothing stored a default is built but
        // not saved, so it is rebuilt on every call until saveCsNoticeConfig runs.
        NoticeConfig config = SpUtil.getObject(isNotice ? "MATCH_NOTICE_CONFIG_CS" : "MATCH_INFO_CONFIG_CS", NoticeConfig.class);
        if (config == null) {
            config = new NoticeConfig();

            config.setFirstGun(true);
            config.setSecondGun(true);
            config.setFirstFiveRound(true);
            config.setFirstTenRound(true);
            // Small win defaults to isNotice, on for the notice config and off for the info
            // config; the round limits set here are 5 and 4.
            config.setSmallWin(isNotice);
            config.setRoundWinLimit(5);
            config.setFirstRoundLimit(4);
        }
        return config;
    }
    public static void saveCsNoticeConfig(NoticeConfig config, boolean isNotice) {
        SpUtil.putObject(isNotice ? "MATCH_NOTICE_CONFIG_CS" : "MATCH_INFO_CONFIG_CS", config);
    }

    // lol
    public static NoticeConfig getLolNoticeConfig(boolean isNotice) {
        NoticeConfig config = SpUtil.getObject(isNotice ? "MATCH_NOTICE_CONFIG_LOL" : "MATCH_INFO_CONFIG_LOL", NoticeConfig.class);
        if (config == null) {
            config = new NoticeConfig();

            // Defaults turn on the kill, tower and dragon switches; small win follows isNotice and
            // the limits are 7 and 6.
            config.setFirstBlood(true);
            config.setFiveKills(true);
            config.setTenKill(true);
            config.setFirstTower(true);
            config.setFirstBigDragon(true);
            config.setFirstSmallDragon(true);
            config.setSmallWin(isNotice);
            config.setRoundWinLimit(7);
            config.setFirstRoundLimit(6);
        }
        return config;
    }
    public static void saveLolNoticeConfig(NoticeConfig config, boolean isNotice) {
        SpUtil.putObject(isNotice ? "MATCH_NOTICE_CONFIG_LOL" : "MATCH_INFO_CONFIG_LOL", config);
    }

    // kog
    public static NoticeConfig getKogNoticeConfig(boolean isNotice) {
        NoticeConfig config = SpUtil.getObject(isNotice ? "MATCH_NOTICE_CONFIG_KOG" : "MATCH_INFO_CONFIG_KOG", NoticeConfig.class);
        if (config == null) {
            // Same switches and limits as the LOL default, set in another order.
            config = new NoticeConfig();

            config.setFirstBlood(true);
            config.setFirstTower(true);
            config.setFiveKills(true);
            config.setTenKill(true);
            config.setFirstSmallDragon(true);
            config.setFirstBigDragon(true);
            config.setSmallWin(isNotice);
            config.setRoundWinLimit(7);
            config.setFirstRoundLimit(6);
        }
        return config;
    }
    public static void saveKogNoticeConfig(NoticeConfig config, boolean isNotice) {
        SpUtil.putObject(isNotice ? "MATCH_NOTICE_CONFIG_KOG" : "MATCH_INFO_CONFIG_KOG", config);
    }

    // dota2
    public static NoticeConfig getDotaNoticeConfig(boolean isNotice) {
        NoticeConfig config = SpUtil.getObject(isNotice ? "MATCH_NOTICE_CONFIG_DOTA" : "MATCH_INFO_CONFIG_DOTA", NoticeConfig.class);
        if (config == null) {
            // Leaves both dragon switches unset and uses limits 5 and 4, as the CS default does.
            config = new NoticeConfig();

            config.setFirstBlood(true);
            config.setTenKill(true);
            config.setFirstTower(true);
            config.setFiveKills(true);
            config.setSmallWin(isNotice);
            config.setRoundWinLimit(5);
            config.setFirstRoundLimit(4);
        }
        return config;
    }
    public static void saveDotaNoticeConfig(NoticeConfig config, boolean isNotice) {
        SpUtil.putObject(isNotice ? "MATCH_NOTICE_CONFIG_DOTA" : "MATCH_INFO_CONFIG_DOTA", config);
    }

    public static NoticeConfig getNoticeConfig(int matchType, boolean isNotice) {
        final MatchEnum matchEnum = MatchEnum.typeOfValue(matchType);
        // Only CS, LOL, KOG and DOTA have their own getter; any other MatchEnum value falls
        // through to the Dota config.
        switch (matchEnum) {
            case CS:
                return getCsNoticeConfig(isNotice);
            case LOL:
                return getLolNoticeConfig(isNotice);
            case KOG:
                return getKogNoticeConfig(isNotice);
            case DOTA:
                return getDotaNoticeConfig(isNotice);
        }
        return getDotaNoticeConfig(isNotice);
    }

    public static String getFilterName(int filterType) {
        // Values 1, 2 and 3 each get a name; any other value keeps the default, the same name as
        // 1.
        String name = "全部比赛";
        if (1 == filterType) {
            name = "全部比赛";
        } else if (2 == filterType) {
            name = "仅收藏";
        } else if (3 == filterType) {
            name = "关闭";
        }
        return name;
    }

    /**
     * True when the event should be dropped: the config has switched its notice off.
     */
    public static boolean shouldNotify(int matchType, NoticeConfig config) {
        // e.g. FIRST_BLOOD with getFirstBlood() false gives true; a type isNoticeDisabled does not
        // check always gives false.
        return isNoticeDisabled(matchType, config);
    }

    /**
     * The list layout chosen in the settings (true: the horizontal rows).
     */
    public static boolean isChangeStyle() {
        // Falls back to true when the typesetting key was never stored.
        return isEsportListTypesetting();
    }
}
