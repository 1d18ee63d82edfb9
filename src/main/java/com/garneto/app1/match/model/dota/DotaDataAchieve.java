/*
 * Stores one team's MOBA counts as strings, exactly as loaded. No setters or value-taking
 * constructors exist, so a count missing from the data stays null rather than 0, and readers must
 * allow for that.
 */
package com.garneto.app1.match.model.dota;

/**
 * A team's MOBA achievement counts over the listed battles.
 */
public class DotaDataAchieve {
    /**
     * Each count is a string, so comparing or adding counts needs parsing first, and null has to
     * be handled.
     */
    private String winCount;
    private String firstBloodCount;
    private String firstTowerCount;
    private String fiveKillsCount;
    private String tenKillsCount;
    private String smallLongCount;
    private String bigLongCount;

    public String getWinCount() {
        return winCount;
    }

    public String getFirstBloodCount() {
        return firstBloodCount;
    }

    public String getFirstTowerCount() {
        return firstTowerCount;
    }

    public String getFiveKillsCount() {
        return fiveKillsCount;
    }

    public String getTenKillsCount() {
        return tenKillsCount;
    }

    public String getSmallLongCount() {
        return smallLongCount;
    }

    public String getBigLongCount() {
        return bigLongCount;
    }
}
