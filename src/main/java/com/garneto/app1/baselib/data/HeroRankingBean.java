package com.garneto.app1.baselib.data;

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

    public static class DataItem {
        public Object fistValue;
        public Object secondValue;
        public Object type;
    }
}
