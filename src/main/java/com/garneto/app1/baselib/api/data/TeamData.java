/*
 * Serializable aggregate of a team's figures. It holds eleven float stats, one TeamDataAvgStat and
 * seven lists of breakdown records (asiaOdd, halfFull, goalTime, loseTime, dxOdd, goal, corner).
 * Every field is package-private with a plain getter and setter pair. The getters hand back the
 * stored objects themselves, so callers share the same instances. The class computes nothing
 * itself: every value comes in through its setter and goes out unchanged.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class TeamData implements Serializable{

    /**
     * Floats default to 0.0f, so an unset stat reads as zero rather than as missing.
     */
    float points;
    float assists;
    float rebounds;
    float steals;
    float blocks;
    float fieldGoalsMade;
    float threePointersMade;
    float freeThrowsMade;
    float turnovers;
    float personalFouls;
    float goalsAgainstPgTotal;

    public float getAssists() {
        return assists;
    }

    public void setAssists(float assists) {
        this.assists = assists;
    }

    public float getBlocks() {
        return blocks;
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
    }

    /**
     * The object and list fields start null, and each getter returns null until its setter runs.
     * Readers must null-check before dereferencing or iterating.
     */
    TeamDataAvgStat avgStat;
    /**
     * Each list keeps the order it was set with; this class does not sort, filter or copy it.
     */
    List<TeamDataAsiaOdd> asiaOdd;
    List<TeamDataHalfFull> halfFull;
    List<TeamDataGoalTime> goalTime;
    List<TeamDataLoseTime> loseTime;
    List<TeamDataDxOdd> dxOdd;
    List<TeamDataGoal> goal;
    List<TeamDataCorner> corner;

    public TeamDataAvgStat getAvgStat() {
        return avgStat;
    }

    public void setAvgStat(TeamDataAvgStat avgStat) {
        this.avgStat = avgStat;
    }

    /**
     * Returns the stored list itself, so edits made through it are seen by every holder of this
     * TeamData.
     */
    public List<TeamDataAsiaOdd> getAsiaOdd() {
        return asiaOdd;
    }

    /**
     * Stores the caller's list by reference; later edits the caller makes to that list show up
     * here too.
     */
    public void setAsiaOdd(List<TeamDataAsiaOdd> asiaOdd) {
        this.asiaOdd = asiaOdd;
    }

    public List<TeamDataHalfFull> getHalfFull() {
        return halfFull;
    }

    public void setHalfFull(List<TeamDataHalfFull> halfFull) {
        this.halfFull = halfFull;
    }

    public List<TeamDataGoalTime> getGoalTime() {
        return goalTime;
    }

    public void setGoalTime(List<TeamDataGoalTime> goalTime) {
        this.goalTime = goalTime;
    }

    public List<TeamDataLoseTime> getLoseTime() {
        return loseTime;
    }

    public void setLoseTime(List<TeamDataLoseTime> loseTime) {
        this.loseTime = loseTime;
    }

    public List<TeamDataDxOdd> getDxOdd() {
        return dxOdd;
    }

    public void setDxOdd(List<TeamDataDxOdd> dxOdd) {
        this.dxOdd = dxOdd;
    }

    public List<TeamDataGoal> getGoal() {
        return goal;
    }

    public void setGoal(List<TeamDataGoal> goal) {
        this.goal = goal;
    }

    public List<TeamDataCorner> getCorner() {
        return corner;
    }

    public void setCorner(List<TeamDataCorner> corner) {
        this.corner = corner;
    }

    public float getFieldGoalsMade() {
        return fieldGoalsMade;
    }

    public void setFieldGoalsMade(float fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public float getFreeThrowsMade() {
        return freeThrowsMade;
    }

    public void setFreeThrowsMade(float freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    public float getGoalsAgainstPgTotal() {
        return goalsAgainstPgTotal;
    }

    public void setGoalsAgainstPgTotal(float goalsAgainstPgTotal) {
        this.goalsAgainstPgTotal = goalsAgainstPgTotal;
    }

    public float getPersonalFouls() {
        return personalFouls;
    }

    public void setPersonalFouls(float personalFouls) {
        this.personalFouls = personalFouls;
    }

    public float getPoints() {
        return points;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public float getRebounds() {
        return rebounds;
    }

    public void setRebounds(float rebounds) {
        this.rebounds = rebounds;
    }

    public float getSteals() {
        return steals;
    }

    public void setSteals(float steals) {
        this.steals = steals;
    }

    public float getThreePointersMade() {
        return threePointersMade;
    }

    public void setThreePointersMade(float threePointersMade) {
        this.threePointersMade = threePointersMade;
    }

    public float getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
    }
}
