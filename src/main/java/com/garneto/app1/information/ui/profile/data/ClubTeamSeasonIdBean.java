package com.garneto.app1.information.ui.profile.data;

/**
 * A club's (or country team's) current season.
 */
public class ClubTeamSeasonIdBean {
    private String seasonId;

    public String getSeasonId() {
        return seasonId;
    }
}
