package com.garneto.app1.match.model;

/**
 * A league of the filter list with its number of matches on the chosen day.
 */
public class MatchFilter {
    private String leagueId;
    private String leagueName;
    private int number;
    private boolean selected;

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
