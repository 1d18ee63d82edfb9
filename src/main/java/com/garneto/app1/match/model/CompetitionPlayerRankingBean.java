package com.garneto.app1.match.model;

import com.garneto.app1.match.constant.PositionEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A player's averages in one league, shown as a row of the player ranking table. Each cell and
 * title carries a column type; the ranking sorts by the field of that type:
 * 0 kda, 1 matchCount, 2 warRate, 3 kpr, 4 apr, 5 dpr, 6 gpm, 7 pminHarm, 8 xpm, 9 killSoldier,
 * 10 pfrontKillSoldier, 11 poppoSiteKillSoldier, 12 kast.
 */
public class CompetitionPlayerRankingBean {
    public String playerId;
    public String playerName;
    public String playerLogo;
    public int position;
    public int matchCount;
    public float kda;
    public float warRate;
    public float kpr;
    public float apr;
    public float dpr;
    public float gpm;
    public float pminHarm;
    public float xpm;
    public float killSoldier;
    public float pfrontKillSoldier;
    public float poppoSiteKillSoldier;
    public float kast;

    private static final String[] TITLES = {"KDA", "场次", "参团率", "场均击杀", "场均助攻", "场均死亡",
            "GPM", "分均伤害", "XPM", "场均补刀", "场均正补", "场均反补", "KAST"};
    private static final int[] DOTA_TYPES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    private static final int[] LOL_TYPES = {0, 1, 2, 3, 4, 5, 6, 7, 9};
    private static final int[] KOG_TYPES = {0, 1, 2, 3, 4, 5, 6, 7};
    private static final int[] CSGO_TYPES = {1, 3, 5, 7, 12};

    public int getPosition() {
        return position;
    }

    public static List<DataItem> getDotaTitleList() {
        return titles(DOTA_TYPES);
    }

    public static List<DataItem> getLolTitleList() {
        return titles(LOL_TYPES);
    }

    public static List<DataItem> getKogTitleList() {
        return titles(KOG_TYPES);
    }

    public static List<DataItem> getCsgoTitleList() {
        return titles(CSGO_TYPES);
    }

    public List<DataItem> getOotaRowList() {
        return row(DOTA_TYPES);
    }

    public List<DataItem> getLolRowList() {
        return row(LOL_TYPES);
    }

    public List<DataItem> getKogRowList() {
        return row(KOG_TYPES);
    }

    public List<DataItem> getCsgoRowList() {
        return row(CSGO_TYPES);
    }

    /**
     * The left column: avatar, name and the position label (LOL or DOTA wording).
     */
    public DataItem getLeftItem(boolean isLol) {
        return new DataItem(-1, playerLogo, playerName, PositionEnum.typeOfValue(position, isLol));
    }

    private static List<DataItem> titles(int[] types) {
        List<DataItem> list = new ArrayList<>();
        for (int type : types) {
            list.add(new DataItem(type, TITLES[type]));
        }
        return list;
    }

    private List<DataItem> row(int[] types) {
        List<DataItem> list = new ArrayList<>();
        for (int type : types) {
            if (type == 0) {
                list.add(new DataItem(type, num(kda), num(kpr) + "/" + num(dpr) + "/" + num(apr)));
            } else {
                list.add(new DataItem(type, num(valueOf(type))));
            }
        }
        return list;
    }

    private float valueOf(int type) {
        switch (type) {
            case 1:
                return matchCount;
            case 2:
                return warRate;
            case 3:
                return kpr;
            case 4:
                return apr;
            case 5:
                return dpr;
            case 6:
                return gpm;
            case 7:
                return pminHarm;
            case 8:
                return xpm;
            case 9:
                return killSoldier;
            case 10:
                return pfrontKillSoldier;
            case 11:
                return poppoSiteKillSoldier;
            case 12:
                return kast;
            default:
                return kda;
        }
    }

    /**
     * At most two decimals, without trailing zeros: 3.456 gives "3.46" and 12.0 gives "12".
     */
    static String num(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * One cell of the table. In titles fistValue is the title text; in cells it is the value (type
     * 0 adds the K/D/A averages in secondValue); in the left column it is the avatar, with the
     * name in secondValue and the position in thirdValue.
     */
    public static class DataItem {
        public int type;
        public String fistValue;
        public String secondValue;
        public String thirdValue;

        public DataItem(int type, String fistValue) {
            this(type, fistValue, null, null);
        }

        public DataItem(int type, String fistValue, String secondValue) {
            this(type, fistValue, secondValue, null);
        }

        public DataItem(int type, String fistValue, String secondValue, String thirdValue) {
            this.type = type;
            this.fistValue = fistValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
        }
    }
}
