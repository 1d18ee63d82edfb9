/*
 * One team's season record: rank, score, win, draw and loss counts, goals, goal kicks, penalties,
 * shots on goal and total goals. Counts and per-game averages are strings, while the host rate
 * values and WRate are floats. Nothing here computes a rate from the counts, so the floats are
 * only as consistent with the counts as the data supplied.
 */
package com.garneto.app1.baselib.api.entity;

public class TeamIntegralRank {
    /**
     * Averages are text, so format and precision come from the source and are not rounded here.
     */
    private String avgGoalKicks;
    private String avgGoals;
    private String avgLoseGoals;
    private String avgPenalties;
    private String avgShotsOnGoal;
    private String drawNum;
    private String goalKicks;
    /**
     * The host rate floats read 0 when absent, which looks the same as a real zero. This class
     * does not fix their scale, so display code must know whether 0.6 or 60 is meant.
     */
    private float hostGoalKicksRate;
    private float hostGoalsRate;
    private float hostLoseGoalsRate;
    private float hostPenaltiesRate;
    private float hostScoreRate;
    private float hostShotsOnGoalRate;
    private String loseGoals;
    private String loseNum;
    private String penalties;
    private String rank;
    private String score;
    private String shotsOnGoal;
    private String totalGoals;
    /**
     * Stored as given and read through getWRate with no rounding.
     */
    private float WRate;
    private String winNum;

    public String getAvgGoalKicks() {
        return avgGoalKicks;
    }

    public String getAvgGoals() {
        return avgGoals;
    }

    public String getAvgLoseGoals() {
        return avgLoseGoals;
    }

    public String getAvgPenalties() {
        return avgPenalties;
    }

    public String getAvgShotsOnGoal() {
        return avgShotsOnGoal;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getGoalKicks() {
        return goalKicks;
    }

    public float getHostGoalKicksRate() {
        return hostGoalKicksRate;
    }

    public float getHostGoalsRate() {
        return hostGoalsRate;
    }

    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate;
    }

    public float getHostPenaltiesRate() {
        return hostPenaltiesRate;
    }

    public float getHostScoreRate() {
        return hostScoreRate;
    }

    public float getHostShotsOnGoalRate() {
        return hostShotsOnGoalRate;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getPenalties() {
        return penalties;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getShotsOnGoal() {
        return shotsOnGoal;
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public float getWRate() {
        return WRate;
    }

    public String getWinNum() {
        return winNum;
    }
}
