package com.garneto.app1.baselib.utils.utils;

import com.garneto.app1.baselib.R;

/**
 * The five nobility levels, 1 knight to 5 emperor, with their names and badges. Level 0 or an
 * unknown level has no badge (0) and no name.
 */
public class VipConfigUtils {

    private static final String[] NAMES = {"骑士", "子爵", "侯爵", "公爵", "皇帝"};
    private static final int[] BADGES = {R.drawable.ic_badge_knight, R.drawable.ic_badge_viscount,
            R.drawable.ic_badge_marquis, R.drawable.ic_badge_duke, R.drawable.ic_badge_emperor};

    /**
     * The level itself when it is one of the five, else 0.
     */
    public static int getNobleRank(int level) {
        return level >= 1 && level <= NAMES.length ? level : 0;
    }

    public static int getNobleIconRes(int level) {
        int rank = getNobleRank(level);
        return rank == 0 ? 0 : BADGES[rank - 1];
    }

    public static int getNobleIcon(int level) {
        return getNobleIconRes(level);
    }

    public static int getNobleResId(int level) {
        return getNobleIconRes(level);
    }

    public static String getNobleName(int level) {
        int rank = getNobleRank(level);
        return rank == 0 ? "" : NAMES[rank - 1];
    }

    public static int getVipIconRes(int vipId) {
        return getNobleIconRes(vipId);
    }

    public static int getVipIcon(int vipId) {
        return getNobleIconRes(vipId);
    }

    public static String getVipName(int vipId) {
        return getNobleName(vipId);
    }
}
