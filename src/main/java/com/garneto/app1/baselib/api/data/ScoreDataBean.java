package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

public class ScoreDataBean {
    private Object drawNum;
    private String gameBehind;
    private Object goalDifferential;
    private Object goals;
    private Object loseGoals;
    private Object loseNum;
    private String promotionCnName;
    private int promotionId;
    private Object recentTenLose;
    private Object recentTenWin;
    private Object score;
    private String streak;
    private String teamName;
    private Object totalNum;
    private double WRate;
    private Object winNum;
    public Object rank;
    public Serializable teamId;
    public String teamLogo;

    public Object getDrawNum() {
        return drawNum;
    }

    public String getGameBehind() {
        return gameBehind;
    }

    public Object getGoalDifferential() {
        return goalDifferential;
    }

    public Object getGoals() {
        return goals;
    }

    public Object getLoseGoals() {
        return loseGoals;
    }

    public Object getLoseNum() {
        return loseNum;
    }

    public String getPromotionCnName() {
        return promotionCnName;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public Object getRank() {
        return rank;
    }

    public Object getRecentTenLose() {
        return recentTenLose;
    }

    public Object getRecentTenWin() {
        return recentTenWin;
    }

    public Object getScore() {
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

    public Object getTotalNum() {
        return totalNum;
    }

    public double getWRate() {
        return WRate;
    }

    public Object getWinNum() {
        return winNum;
    }
}
