/*
 * Odds values are read-only doubles, and only the four marker ints can be changed, so the code
 * that compares loads writes its results back into the same object. Each marker starts at 0,
 * meaning unchanged, until it is set.
 */
package com.garneto.app1.match.model;

/**
 * A company's winner odds for one battle: the opening (…0) and current values of both teams. The
 * markers (1 up, -1 down, 0 unchanged) compare with the previous load and are set after loading.
 */
public class MatchOdsItem {
    private String id;
    private int battleId;
    private String companyId;
    private String companyName;
    /**
     * Opening and current values are separate doubles; a missing value reads as 0.0, which cannot
     * be told apart from a real 0.
     */
    private double homeValue0;
    private double homeValue;
    private double awayValue0;
    private double awayValue;
    /**
     * Each marker belongs to one value: the …0 markers to the opening values and the others to the
     * current ones. Example: homeValue 1.85 on the previous load and 1.90 now gives homeTeamAOdsUp
     * 1.
     */
    private int homeTeamAOdsUp0;
    private int homeTeamAOdsUp;
    private int awayTeamAOdsUp0;
    private int awayTeamAOdsUp;

    public String getId() {
        return id;
    }

    public int getBattleId() {
        return battleId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public double getHomeValue0() {
        return homeValue0;
    }

    public double getHomeValue() {
        return homeValue;
    }

    public double getAwayValue0() {
        return awayValue0;
    }

    public double getAwayValue() {
        return awayValue;
    }

    public int getHomeTeamAOdsUp0() {
        return homeTeamAOdsUp0;
    }

    /**
     * Nothing keeps the value to -1, 0 or 1.
     */
    public void setHomeTeamAOdsUp0(int homeTeamAOdsUp0) {
        this.homeTeamAOdsUp0 = homeTeamAOdsUp0;
    }

    public int getHomeTeamAOdsUp() {
        return homeTeamAOdsUp;
    }

    public void setHomeTeamAOdsUp(int homeTeamAOdsUp) {
        this.homeTeamAOdsUp = homeTeamAOdsUp;
    }

    public int getAwayTeamAOdsUp0() {
        return awayTeamAOdsUp0;
    }

    public void setAwayTeamAOdsUp0(int awayTeamAOdsUp0) {
        this.awayTeamAOdsUp0 = awayTeamAOdsUp0;
    }

    public int getAwayTeamAOdsUp() {
        return awayTeamAOdsUp;
    }

    public void setAwayTeamAOdsUp(int awayTeamAOdsUp) {
        this.awayTeamAOdsUp = awayTeamAOdsUp;
    }
}
