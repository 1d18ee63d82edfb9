/*
 * Static holder for one IScoreHelper implementation. setScore replaces it, and getScoreHelper
 * returns it, which is null until something has been set.
 */
package com.garneto.app1.score;

/**
 * 持有比分模块对外交互的实现
 */
public class ScoreManager {
    private static IScoreHelper scoreHelper;

    public static IScoreHelper getScoreHelper() {
        return scoreHelper;
    }

    public static void setScore(IScoreHelper scoreHelper) {
        ScoreManager.scoreHelper = scoreHelper;
    }
}
