package com.garneto.app1.score.data;

import com.garneto.app1.baselib.data.match.MatchFilterConfig;

/**
 * A saved league filter, posted to the score lists of the sport it was made for.
 */
public class MatchEventFilterLeagueConfig {

    private final MatchFilterConfig macthFilterConfig;
    private final int sportType;

    public MatchEventFilterLeagueConfig(MatchFilterConfig macthFilterConfig, int sportType) {
        this.macthFilterConfig = macthFilterConfig;
        this.sportType = sportType;
    }

    public MatchFilterConfig getMacthFilterConfig() {
        return macthFilterConfig;
    }

    public int getSportType() {
        return sportType;
    }
}
