package com.garneto.app1.match.model;

/**
 * An achievement icon of a match row: the achievement code and the drawable that shows it.
 */
public class MatchAchieveData {
    private final int type;
    private final int resId;

    public MatchAchieveData(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
