/*
 * One row of a football lineup list, typed for a multi-type adapter through itemType, which only
 * the constructor sets. Public fields hold the player's name, number, position, events, playing
 * time and two lists of time values.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class FootballLineupThisMatchData implements MultiItemEntity {
    private int itemType;
    public int currentType;
    public List<Integer> downTimeList;
    public String events;
    public String name;
    public String playTimeTotal;
    public String position;
    public String shirtNumber;
    public int substitute;
    public List<Integer> upTimeList;

    /**
     * Leaves itemType 0.
     */
    public FootballLineupThisMatchData() {
    }

    public FootballLineupThisMatchData(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
