/*
 * Holds a team's names, logo and follow state. Here followFlag is a boolean, while LeagueInfo
 * stores its own follow flag as an int.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibTeamBaseInfo {
    private String cnName;
    private String enName;
    private String logoUrl;
    private boolean followFlag;

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }
}
