package com.garneto.app1.baselib.api.data;

public class MatchLibRankData {

    public static class Extend {
        private Object dataUpdateTime;
        private int isCountry;

        public Object getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getIsCountry() {
            return isCountry;
        }
    }

    public static class FifaRank {
        public Object point;
        public Object prePoint;
        public int rank;
        public int rankChange;
        public int teamId;
        public String teamLogo;
        public String teamName;
    }

    public static class PlayerRank {
        public Object avgValue;
        public Object avgValueUnit;
        public Object playerNum;
        public int rank;
        public int teamId;
        public String teamLogo;
        public String teamName;
        public Object totalValue;
        public Object totalValueUnit;
    }
}
