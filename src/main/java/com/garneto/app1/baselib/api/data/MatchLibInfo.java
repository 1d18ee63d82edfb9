/*
 * Holds league-wide summary figures (average goals, goal count, total count, win and draw
 * percentages, and over, draw and under counts and percentages in two groups). Every value is a
 * String with only a getter, so no field is parsed or checked here and callers must convert the
 * text before doing any arithmetic.
 */
package com.garneto.app1.baselib.api.data;

public class MatchLibInfo {
    private String avgGoal;
    /**
     * The Asia group comes as a number and a percent for each of over, draw and under, which makes
     * six fields.
     */
    private String drawAsiaNum;
    private String drawAsiaPercent;
    /**
     * The Dx group mirrors the Asia group with the same six number and percent fields.
     */
    private String drawDxNum;
    private String drawDxPercent;
    /**
     * drawPercent together with homeWinPercent and guestWinPercent split the match results three
     * ways, but nothing here checks that they add up to 100.
     */
    private String drawPercent;
    private String goalNum;
    private String guestWinPercent;
    private String homeWinPercent;
    private String overAsiaNum;
    private String overAsiaPercent;
    private String overDxNum;
    private String overDxPercent;
    private String totalNum;
    private String underAsiaNum;
    private String underAsiaPercent;
    private String underDxNum;
    private String underDxPercent;

    public String getAvgGoal() {
        return avgGoal;
    }

    public String getDrawAsiaNum() {
        return drawAsiaNum;
    }

    public String getDrawAsiaPercent() {
        return drawAsiaPercent;
    }

    public String getDrawDxNum() {
        return drawDxNum;
    }

    public String getDrawDxPercent() {
        return drawDxPercent;
    }

    public String getDrawPercent() {
        return drawPercent;
    }

    public String getGoalNum() {
        return goalNum;
    }

    public String getGuestWinPercent() {
        return guestWinPercent;
    }

    public String getHomeWinPercent() {
        return homeWinPercent;
    }

    public String getOverAsiaNum() {
        return overAsiaNum;
    }

    public String getOverAsiaPercent() {
        return overAsiaPercent;
    }

    public String getOverDxNum() {
        return overDxNum;
    }

    public String getOverDxPercent() {
        return overDxPercent;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getUnderAsiaNum() {
        return underAsiaNum;
    }

    public String getUnderAsiaPercent() {
        return underAsiaPercent;
    }

    public String getUnderDxNum() {
        return underDxNum;
    }

    public String getUnderDxPercent() {
        return underDxPercent;
    }
}
