/*
 * Score difference over a basketball match: a list of points, each a diff with a status name, plus
 * maxLeadHost, maxLeadGuest and a period type. All values are read-only ints or strings.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class BasketballScoreDiff {
    private List<ScoreDiff> list;
    private int maxLeadGuest;
    private int maxLeadHost;
    private int periodType;

    public List<ScoreDiff> getList() {
        return list;
    }

    public int getMaxLeadGuest() {
        return maxLeadGuest;
    }

    public int getMaxLeadHost() {
        return maxLeadHost;
    }

    public int getPeriodType() {
        return periodType;
    }

    public static class ScoreDiff {
        private int diff;
        private String statusName;

        public int getDiff() {
            return diff;
        }

        public String getStatusName() {
            return statusName;
        }
    }
}
