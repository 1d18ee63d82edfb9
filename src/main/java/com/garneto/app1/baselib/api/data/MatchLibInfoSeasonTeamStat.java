/*
 * Bundles three stat items for a season (attack, defend and WRate), each of which compares two
 * teams.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibInfoSeasonTeamStat {
    private MatchLibInfoSeasonTeamStatItem attack;
    private MatchLibInfoSeasonTeamStatItem defend;
    /**
     * The capitalised name is matched by the getter getWRate.
     */
    private MatchLibInfoSeasonTeamStatItem WRate;

    public MatchLibInfoSeasonTeamStatItem getAttack() {
        return attack;
    }

    public MatchLibInfoSeasonTeamStatItem getDefend() {
        return defend;
    }

    public MatchLibInfoSeasonTeamStatItem getWRate() {
        return WRate;
    }
}
