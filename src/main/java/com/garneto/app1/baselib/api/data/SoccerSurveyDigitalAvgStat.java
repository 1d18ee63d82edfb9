/*
 * Holds public per-category averages, some as float and some as double, and implements
 * Serializable. All fields are public and mutable, so any holder can change them.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyDigitalAvgStat implements Serializable {
    public double assist;
    public float cornerKicks;
    public float goal;
    public float goalKicks;
    public double point;
    public float red;
    public double rebound;
    public float shotsOnGoal;
    public double steals;
    public double turnovers;
    public float yellow;
    public double fieldGoalMadeRate;
    public double threePointerMadeRate;
    public double freeThrowRate;
    public double blocks;

    /**
     * Fills only the six float fields. Every double field keeps its default 0.0 until a caller
     * writes it directly.
     */
    public SoccerSurveyDigitalAvgStat(float cornerKicks, float goal, float goalKicks, float red, float shotsOnGoal, float yellow) {
        this.cornerKicks = cornerKicks;
        this.goal = goal;
        this.goalKicks = goalKicks;
        this.red = red;
        this.shotsOnGoal = shotsOnGoal;
        this.yellow = yellow;
    }
}
