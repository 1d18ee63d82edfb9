/*
 * Models one multi-type list row for a team: its name, rank, id, a list of stat headers and a list
 * of totals kept as strings. Both itemType and the stat list are settable, so a caller can choose
 * the layout and attach the stat headers after the data is filled.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class MatchLibData implements MultiItemEntity {
    private int itemType;
    /**
     * Entries are MatchLibDataTab2 objects, whose own state field can be set per stat.
     */
    private List<MatchLibDataTab2> list;
    private String name;
    private float order;
    private int rank;
    private String teamId;
    /**
     * The totals hold one string per value and nothing here ties their count to the size of the
     * list.
     */
    private List<String> total;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<MatchLibDataTab2> getList() {
        return list;
    }

    public void setList(List<MatchLibDataTab2> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public int getRank() {
        return rank;
    }

    public String getTeamId() {
        return teamId;
    }

    public List<String> getTotal() {
        return total;
    }
}
