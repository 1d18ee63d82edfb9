package com.garneto.app1.baselib.data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A hero's figures in one league, shown as a row of the hero tables. Each cell and title carries
 * its column type, which is also the field the tables sort by: 0 matchCount, 1 adWR, 2 useRate,
 * 3 banCount, 4 banRate, 5 kda, 6 firstBloodRate, 7 firstTowerRate, 8 fiveKillRate,
 * 9 tenKillRate, 10 ptime, 11 kpr, 12 apr, 13 dpr. Rates are fractions (0.534) and show as
 * percents (53.4).
 */
public class HeroRankingBean {
    public String heroId;
    public String heroName;
    public String heroLogo;
    public int matchCount;
    public float adWR;
    public float useRate;
    public int banCount;
    public float banRate;
    public float kda;
    public float firstBloodRate;
    public float firstTowerRate;
    public float fiveKillRate;
    public float tenKillRate;
    public float ptime;
    public float kpr;
    public float apr;
    public float dpr;

    private static final String[] TITLES = {"出场", "胜率", "出场率", "禁用", "禁用率", "KDA", "一血率",
            "一塔率", "五杀率", "十杀率", "场均时长", "场均击杀", "场均助攻", "场均死亡"};
    private static final int RANKING_COLUMNS = 10;

    /**
     * The column titles: the league hero ranking (ranking) has columns 0 to 9, a team's hero table
     * all 14. KOG calls its first tower the push.
     */
    public static List<DataItem> getTitleList(boolean kog, boolean ranking) {
        List<DataItem> list = new ArrayList<>();
        for (int type = 0; type < columns(ranking); type++) {
            list.add(new DataItem(type, kog && type == 7 ? "推塔率" : TITLES[type]));
        }
        return list;
    }

    /**
     * The hero's cells in the columns of getTitleList. KDA adds the K/D/A averages; the average
     * time is whole seconds.
     */
    public List<DataItem> getRowList(boolean kog, boolean ranking) {
        List<DataItem> list = new ArrayList<>();
        for (int type = 0; type < columns(ranking); type++) {
            if (type == 5) {
                list.add(new DataItem(type, num(kda), num(kpr) + "/" + num(dpr) + "/" + num(apr)));
            } else if (type == 10) {
                list.add(new DataItem(type, String.valueOf((long) ptime)));
            } else {
                list.add(new DataItem(type, num(valueOf(type))));
            }
        }
        return list;
    }

    /**
     * The left column: the hero's picture and name.
     */
    public DataItem getLeftItem() {
        return new DataItem(-1, heroLogo, heroName);
    }

    private static int columns(boolean ranking) {
        return ranking ? RANKING_COLUMNS : TITLES.length;
    }

    private float valueOf(int type) {
        switch (type) {
            case 0:
                return matchCount;
            case 1:
                return adWR * 100;
            case 2:
                return useRate * 100;
            case 3:
                return banCount;
            case 4:
                return banRate * 100;
            case 6:
                return firstBloodRate * 100;
            case 7:
                return firstTowerRate * 100;
            case 8:
                return fiveKillRate * 100;
            case 9:
                return tenKillRate * 100;
            case 11:
                return kpr;
            case 12:
                return apr;
            case 13:
                return dpr;
            default:
                return kda;
        }
    }

    /**
     * At most two decimals, without trailing zeros: 53.456 gives "53.46" and 12.0 gives "12".
     */
    static String num(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /**
     * One cell of the table. In titles fistValue is the title text; in cells it is the value (KDA
     * adds the K/D/A averages in secondValue); in the left column it is the picture, with the
     * name in secondValue.
     */
    public static class DataItem {
        public int type;
        public String fistValue;
        public String secondValue;

        public DataItem(int type, String fistValue) {
            this(type, fistValue, null);
        }

        public DataItem(int type, String fistValue, String secondValue) {
            this.type = type;
            this.fistValue = fistValue;
            this.secondValue = secondValue;
        }
    }
}
