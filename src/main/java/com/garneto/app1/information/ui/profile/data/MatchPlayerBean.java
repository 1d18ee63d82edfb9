package com.garneto.app1.information.ui.profile.data;

/**
 * A row of the scorers ranking.
 */
public class MatchPlayerBean {
    public String playerName;
    public String teamName;
    public int presence;
    public int goals;
    public int assist;
}
