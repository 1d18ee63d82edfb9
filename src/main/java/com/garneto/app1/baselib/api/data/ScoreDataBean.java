/*
 * One row of a standings table: team identity and logo, rank, played, win, draw and loss counts,
 * goals for and against, score, recent-ten and streak strings, and a win rate. Nearly every count
 * is a string, so callers parse before doing arithmetic or numeric sorting. For example, comparing
 * "10" and "9" as text puts "10" first. Only rank, teamId and teamLogo are public and can be
 * assigned directly. The other fields have getters only.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

public class ScoreDataBean {
    private String drawNum;
    private String gameBehind;
    private String goalDifferential;
    private String goals;
    private String loseGoals;
    private String loseNum;
    private String promotionCnName;
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int promotionId;
    private String recentTenLose;
    private String recentTenWin;
    private String score;
    private String streak;
    private String teamName;
    private String totalNum;
    /**
     * The only floating-point statistic here. getWRate returns it exactly as stored, with no
     * rounding.
     */
    private double WRate;
    private String winNum;
    public String rank;
    /**
     * Typed Serializable so that it can hold a string or a boxed number. Callers check the runtime
     * type before casting it.
     */
    public Serializable teamId;
    public String teamLogo;

    public String getDrawNum() {
        return drawNum;
    }

    public String getGameBehind() {
        return gameBehind;
    }

    public String getGoalDifferential() {
        return goalDifferential;
    }

    public String getGoals() {
        return goals;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public String getRank() {
        return rank;
    }

    public String getRecentTenLose() {
        return recentTenLose;
    }

    public String getRecentTenWin() {
        return recentTenWin;
    }

    public String getScore() {
        return score;
    }

    public String getStreak() {
        return streak;
    }

    public Serializable getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public double getWRate() {
        return WRate;
    }

    public String getWinNum() {
        return winNum;
    }
}
