/*
 * Describes one season stat that compares two teams, each with a name, logo and description. Only
 * the stat name is settable, so a caller can relabel the stat while the team data stays as
 * received.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibInfoSeasonTeamStatItem {
    private String name;
    private String secondTeamDesc;
    private String secondTeamLogo;
    /**
     * The secondTeam fields mirror the team fields, giving the second side of the comparison.
     */
    private String secondTeamName;
    private String teamDesc;
    private String teamLogo;
    private String teamName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecondTeamDesc() {
        return secondTeamDesc;
    }

    public String getSecondTeamLogo() {
        return secondTeamLogo;
    }

    public String getSecondTeamName() {
        return secondTeamName;
    }

    public String getTeamDesc() {
        return teamDesc;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }
}
