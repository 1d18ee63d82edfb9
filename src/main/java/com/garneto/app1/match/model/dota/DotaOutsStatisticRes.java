package com.garneto.app1.match.model.dota;

/**
 * Totals of both teams in a MOBA battle.
 */
public class DotaOutsStatisticRes {
    private DotaOutsStatistic host;
    private DotaOutsStatistic away;

    public DotaOutsStatistic getHost() {
        return host;
    }

    public DotaOutsStatistic getAway() {
        return away;
    }
}
