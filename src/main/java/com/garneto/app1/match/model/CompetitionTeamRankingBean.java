package com.garneto.app1.match.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's averages in one league, shown as a row of the team ranking table. Each cell and title
 * carries a column type; the ranking sorts by the field of that type:
 * 0 matchCount, 1 kda, 2 adWR, 3 firstBloodRate, 4 firstTowerRate, 5 fiveKillRate, 6 tenKillRate,
 * 7 ptime (seconds), 8 ptowers, 9 pbreakLine, 10 adWRFive, 11 adWRTen, 12 drakesControlRate,
 * 13 pnashors, 14 nashorsControlRate.
 */
public class CompetitionTeamRankingBean {
    public String teamId;
    public String teamName;
    public String teamLogo;
    public int matchCount;
    public float kda;
    public float kills;
    public float deaths;
    public float assists;
    public float adWR;
    public float firstBloodRate;
    public float firstTowerRate;
    public float fiveKillRate;
    public float tenKillRate;
    public float ptime;
    public float ptowers;
    public float pbreakLine;
    public float adWRFive;
    public float adWRTen;
    public float drakesControlRate;
    public float pnashors;
    public float nashorsControlRate;

    private static final String[] TITLES = {"场次", "KDA", "胜率", "一血率", "一塔率", "五杀率", "十杀率",
            "场均时长", "场均推塔", "场均破路", "先五胜率", "先十胜率", "小龙控制率", "场均大龙", "大龙控制率"};
    private static final int[] DOTA_TYPES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 13, 14};
    private static final int[] LOL_TYPES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 12, 13, 14};
    private static final int[] KOG_TYPES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 12, 13, 14};
    private static final int[] CSGO_TYPES = {0, 2, 10, 11};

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

    public List<DataItem> getDotaRowList() {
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
     * The left column: team logo and name.
     */
    public DataItem getLeftItem() {
        return new DataItem(-1, teamLogo, teamName);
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
            if (type == 1) {
                list.add(new DataItem(type, num(kda), num(kills) + "/" + num(deaths) + "/" + num(assists)));
            } else if (type == 7) {
                // The cell formats this as mm:ss from milliseconds.
                list.add(new DataItem(type, String.valueOf((long) (ptime * 1000))));
            } else {
                list.add(new DataItem(type, num(valueOf(type))));
            }
        }
        return list;
    }

    private float valueOf(int type) {
        switch (type) {
            case 0:
                return matchCount;
            case 2:
                return adWR;
            case 3:
                return firstBloodRate;
            case 4:
                return firstTowerRate;
            case 5:
                return fiveKillRate;
            case 6:
                return tenKillRate;
            case 8:
                return ptowers;
            case 9:
                return pbreakLine;
            case 10:
                return adWRFive;
            case 11:
                return adWRTen;
            case 12:
                return drakesControlRate;
            case 13:
                return pnashors;
            case 14:
                return nashorsControlRate;
            default:
                return kda;
        }
    }

    private static String num(float value) {
        return CompetitionPlayerRankingBean.num(value);
    }

    /**
     * One cell of the table. In titles fistValue is the title text; in cells it is the value (type
     * 1 adds the K/D/A averages in secondValue); in the left column it is the logo, with the team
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
