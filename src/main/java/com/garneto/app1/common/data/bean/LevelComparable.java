package com.garneto.app1.common.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the live home list (one item type per kind of row); rows are sorted by level.
 */
public abstract class LevelComparable implements MultiItemEntity {

    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
