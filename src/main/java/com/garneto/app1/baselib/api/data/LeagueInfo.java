/*
 * Holds one league's display data: names, logo, colour and a set of counts kept as text. Only the
 * follow flag can be changed after the object is filled, so the follow state can be updated in
 * place while every other value stays as received.
 */
package com.garneto.app1.baselib.api.data;

public class LeagueInfo {
    private String cnName;
    private String enName;
    /**
     * Kept as an int rather than a boolean; only the values callers store here give it meaning.
     */
    private int followFlag;
    private String foreignNum;
    private String leagueColor;
    private String logoUrl;
    private String playerNum;
    private String playerValue;
    private String teamNum;

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public int getFollowFlag() {
        return followFlag;
    }

    /**
     * The only setter in the class, so the follow flag is the one value that can change once the
     * object is built.
     */
    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public String getForeignNum() {
        return foreignNum;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public String getPlayerValue() {
        return playerValue;
    }

    public String getTeamNum() {
        return teamNum;
    }
}
