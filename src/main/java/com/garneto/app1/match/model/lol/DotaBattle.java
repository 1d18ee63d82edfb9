/*
 * Lineup row for a multi-type list, listed per team by DotaBattleRes: getItemType picks the title
 * or hero layout, and only hostFlag, itemColorIndex and itemType can be changed after loading.
 */
package com.garneto.app1.match.model.lol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A hero of a team's lineup with its rates, or a team title row (item type contentItemType).
 */
public class DotaBattle implements MultiItemEntity {
    /**
     * False by default, so rows have to be marked explicitly to count as the host's.
     */
    private boolean hostFlag;
    /**
     * Defaults to 0 until setItemColorIndex is called.
     */
    private int itemColorIndex;
    private String heroImg;
    private String heroName;
    /**
     * The rates are text as received; a missing one is null, not zero.
     */
    private String wRate;
    private String oneBloodRate;
    private String oneTowerRate;
    private String fiveKillRate;
    private String tenKillRate;
    /**
     * Defaults to 0, so set it before the row is bound.
     */
    private int itemType;

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public int getItemColorIndex() {
        return itemColorIndex;
    }

    public void setItemColorIndex(int itemColorIndex) {
        this.itemColorIndex = itemColorIndex;
    }

    public String getHeroImg() {
        return heroImg;
    }

    public String getHeroName() {
        return heroName;
    }

    public String getWRate() {
        return wRate;
    }

    public String getOneBloodRate() {
        return oneBloodRate;
    }

    public String getOneTowerRate() {
        return oneTowerRate;
    }

    public String getFiveKillRate() {
        return fiveKillRate;
    }

    public String getTenKillRate() {
        return tenKillRate;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
