/*
 * Carries win, draw and loss counts with a percentage for each, all set by the single constructor.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

/**
 * 胜平负分布统计
 */
public class CommonSurveyDigitalOdStat implements Serializable {
    public int drawNum;
    public float drawPercent;
    public int loseNum;
    public float losePercent;
    public int winNum;
    public float winPercent;

    /**
     * Stores each value as passed; percentages are not derived from the counts, and the public
     * non-final fields stay writable afterwards.
     */
    public CommonSurveyDigitalOdStat(int drawNum, float drawPercent, int loseNum, float losePercent, int winNum, float winPercent) {
        this.drawNum = drawNum;
        this.drawPercent = drawPercent;
        this.loseNum = loseNum;
        this.losePercent = losePercent;
        this.winNum = winNum;
        this.winPercent = winPercent;
    }
}
