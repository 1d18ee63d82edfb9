/*
 * Read-only totals, one object per entry of the list that getPlayerDataSubTotal parses. There are
 * no setters, so only the parsing fills the values.
 */
package com.garneto.app1.information.ui.profile.data;

/**
 * A player's totals for one season and league.
 */
public class DataSubTotalBean {
    private String year;
    private String leaugeName;
    /**
     * A count absent from the response stays at Java's default of 0.
     */
    private int presence;
    private int startingNum;
    private int playTime;
    private int goals;
    private int assist;
    private int yellow;
    private int red;

    public String getYear() {
        return year;
    }

    public String getLeaugeName() {
        return leaugeName;
    }

    public int getPresence() {
        return presence;
    }

    public int getStartingNum() {
        return startingNum;
    }

    public int getPlayTime() {
        return playTime;
    }

    public int getGoals() {
        return goals;
    }

    public int getAssist() {
        return assist;
    }

    public int getYellow() {
        return yellow;
    }

    public int getRed() {
        return red;
    }
}
