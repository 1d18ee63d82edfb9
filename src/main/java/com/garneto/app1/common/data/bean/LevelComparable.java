package com.garneto.app1.common.data.bean;

/**
 * A row of the live home list; rows are sorted by level.
 */
public class LevelComparable {

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
