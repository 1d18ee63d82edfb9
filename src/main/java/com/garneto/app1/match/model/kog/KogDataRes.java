package com.garneto.app1.match.model.kog;

import java.util.List;

/**
 * KOG match histories: both teams against each other, and each team's recent matches.
 */
public class KogDataRes {
    private History hostAwayHis;
    private History hostHis;
    private History awayHis;

    public History getHostAwayHis() {
        return hostAwayHis;
    }

    public History getHostHis() {
        return hostHis;
    }

    public History getAwayHis() {
        return awayHis;
    }

    /**
     * One history block: its matches and the team's counts over them.
     */
    public static class History {
        private String winCount;
        private String loseCount;
        private String avgCount;
        private String wRate;
        private List<KogData> hisData;

        public String getWinCount() {
            return winCount;
        }

        public String getLoseCount() {
            return loseCount;
        }

        public String getAvgCount() {
            return avgCount;
        }

        public String getWRate() {
            return wRate;
        }

        public List<KogData> getHisData() {
            return hisData;
        }
    }
}
