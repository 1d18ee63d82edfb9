/*
 * Serves only as a namespace for three nested rank models and holds no data of its own. Extend
 * offers getters only, while FifaRank and PlayerRank expose public fields that any caller can read
 * or write directly.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibRankData {

    public static class Extend {
        private String dataUpdateTime;
        /**
         * Kept as an int rather than a boolean; its meaning comes from the callers.
         */
        private int isCountry;

        public String getDataUpdateTime() {
            return dataUpdateTime;
        }

        public int getIsCountry() {
            return isCountry;
        }
    }

    /**
     * Public fields with no accessors, so callers read and assign them directly.
     */
    public static class FifaRank {
        public String point;
        public String prePoint;
        public int rank;
        public int rankChange;
        public int teamId;
        public String teamLogo;
        public String teamName;
    }

    /**
     * Value and unit come in separate strings for both the average and the total values.
     */
    public static class PlayerRank {
        public String avgValue;
        public String avgValueUnit;
        public String playerNum;
        public int rank;
        public int teamId;
        public String teamLogo;
        public String teamName;
        public String totalValue;
        public String totalValueUnit;
    }
}
