package com.garneto.app1.baselib.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HeroRankingBean {
    private DataItem leftItem;
    public int adWR;
    public int apr;
    public int banCount;
    public int banRate;
    public int dpr;
    public int firstBloodRate;
    public int firstTowerRate;
    public int fiveKillRate;
    public int kda;
    public int kpr;
    public int matchCount;
    public int ptime;
    public int tenKillRate;
    public int useRate;

    public DataItem getLeftItem() {
        return leftItem;
    }

    private static final String[] TITLES = {"出场", "出场率", "禁用", "禁用率", "胜率", "KDA", "场均击杀", "场均死亡", "场均助攻", "一血率", "一塔率"};

    /**
     * The column titles of the hero table. KOG names its first-tower column after its own towers;
     * the short table keeps the first five columns.
     */
    public static List<String> getTitleList(boolean kog, boolean full) {
        List<String> titles = new ArrayList<>(Arrays.asList(TITLES));
        if (kog) {
            titles.set(10, "一塔率(防御塔)");
        }
        return full ? titles : new ArrayList<>(titles.subList(0, 5));
    }

    /**
     * The hero's values in the columns of getTitleList; rates are whole percents.
     */
    public List<String> getRowList(boolean kog, boolean full) {
        List<String> row = new ArrayList<>(Arrays.asList(String.valueOf(matchCount), useRate + "%", String.valueOf(banCount),
                banRate + "%", adWR + "%", String.valueOf(kda), String.valueOf(kpr), String.valueOf(dpr), String.valueOf(apr),
                firstBloodRate + "%", firstTowerRate + "%"));
        return full ? row : new ArrayList<>(row.subList(0, 5));
    }

    public static class DataItem {
        public String fistValue;
        public String secondValue;
        public String type;
    }
}
