package com.garneto.app1.match.model;

/**
 * One change of a company's winner odds. The colours mark a rise or fall against the next record
 * and are set after loading; an unchanged value keeps the plain text colour.
 */
public class MatchOdsLogData {
    private String homeValue;
    private String awayValue;
    private String reBack;
    private long updateTime;
    private int homeColorRes = 0xFF333333;
    private int awayColorRes = 0xFF333333;

    public String getHomeValue() {
        return homeValue;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getReBack() {
        return reBack;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getHomeColorRes() {
        return homeColorRes;
    }

    public void setHomeColorRes(int homeColorRes) {
        this.homeColorRes = homeColorRes;
    }

    public int getAwayColorRes() {
        return awayColorRes;
    }

    public void setAwayColorRes(int awayColorRes) {
        this.awayColorRes = awayColorRes;
    }
}
