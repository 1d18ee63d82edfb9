/*
 * TeamDataBase subclass holding twelve float figures behind plain getters and setters. TeamData
 * keeps one instance in its avgStat field.
 */
package com.garneto.app1.baselib.api.data;

public class TeamDataAvgStat extends TeamDataBase {

    /**
     * Every value defaults to 0.0f, and the setters accept any float, including negatives or NaN.
     */
    float red;
    /**
     * accurateCrosses and crosses are separate fields. Nothing derives one from the other or
     * checks accurateCrosses <= crosses.
     */
    float accurateCrosses;
    float shotsOnGoal;
    float cornerKicks;
    float goal;
    float yellow;
    /**
     * Likewise, accuratePasses is not checked against passes, so a value of 300 stored beside
     * passes of 200 is accepted.
     */
    float accuratePasses;
    float goalKicks;
    float passes;
    float crosses;
    float goalLose;
    /**
     * No scale is enforced, so whether 55 or 0.55 is stored depends entirely on the caller.
     */
    float ballPossession;

    public float getRed() {
        return red;
    }

    public void setRed(float red) {
        this.red = red;
    }

    public float getAccurateCrosses() {
        return accurateCrosses;
    }

    public void setAccurateCrosses(float accurateCrosses) {
        this.accurateCrosses = accurateCrosses;
    }

    public float getShotsOnGoal() {
        return shotsOnGoal;
    }

    public void setShotsOnGoal(float shotsOnGoal) {
        this.shotsOnGoal = shotsOnGoal;
    }

    public float getCornerKicks() {
        return cornerKicks;
    }

    public void setCornerKicks(float cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public float getGoal() {
        return goal;
    }

    public void setGoal(float goal) {
        this.goal = goal;
    }

    public float getYellow() {
        return yellow;
    }

    public void setYellow(float yellow) {
        this.yellow = yellow;
    }

    public float getAccuratePasses() {
        return accuratePasses;
    }

    public void setAccuratePasses(float accuratePasses) {
        this.accuratePasses = accuratePasses;
    }

    public float getGoalKicks() {
        return goalKicks;
    }

    public void setGoalKicks(float goalKicks) {
        this.goalKicks = goalKicks;
    }

    public float getPasses() {
        return passes;
    }

    public void setPasses(float passes) {
        this.passes = passes;
    }

    public float getCrosses() {
        return crosses;
    }

    public void setCrosses(float crosses) {
        this.crosses = crosses;
    }

    public float getGoalLose() {
        return goalLose;
    }

    public void setGoalLose(float goalLose) {
        this.goalLose = goalLose;
    }

    public float getBallPossession() {
        return ballPossession;
    }

    public void setBallPossession(float ballPossession) {
        this.ballPossession = ballPossession;
    }
}
