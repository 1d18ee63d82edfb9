/*
 * One row of a multi-type list: getItemType tells a BaseRecyclerViewAdapterHelper multi-item
 * adapter which layout to use, so one class carries both title rows and hero rows.
 */
package com.garneto.app1.match.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A hero's pick, ban, win rate and KDA for a team, or a title row (item type contentItemType).
 */
public class DotaTeamBattle implements MultiItemEntity {
    private String title;
    private int itemColorIndex;
    private String logo;
    private String name;
    private String pick;
    private String ban;
    private String wRate;
    private String kda;
    /**
     * This is the only mutable field; it has to be set before the adapter binds the row, since the
     * default of 0 selects whatever layout is registered for 0.
     */
    private int itemType;

    public String getTitle() {
        return title;
    }

    public int getItemColorIndex() {
        return itemColorIndex;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPick() {
        return pick;
    }

    public String getBan() {
        return ban;
    }

    public String getWRate() {
        return wRate;
    }

    public String getKda() {
        return kda;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
