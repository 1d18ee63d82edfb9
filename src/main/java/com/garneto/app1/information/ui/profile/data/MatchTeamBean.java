package com.garneto.app1.information.ui.profile.data;

/**
 * A row of the team ranking.
 */
public class MatchTeamBean {
    public String cnName;
    public int total;
    public String playerNum;
}
