/*
 * A list row that pairs a group name with promotion and stat lists and reports its row type
 * through MultiItemEntity, so a multi-type list adapter can choose a layout from getItemType. Rows
 * built with the two-argument constructor carry only a name and a type.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ScoreData implements MultiItemEntity {
    private int itemType;
    private List<Promotion> promotions;
    private List<ScoreDataBean> stat;
    private int indexType;
    public String groupName;

    public ScoreData() {
    }

    /**
     * Promotions and stat stay null in rows built here, so code that renders these rows must check
     * before reading them.
     */
    public ScoreData(String groupName, int itemType) {
        this.groupName = groupName;
        this.itemType = itemType;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getItemType() {
        return itemType;
    }

    public List<Promotion> getPromotions() {
        return promotions;
    }

    public List<ScoreDataBean> getStat() {
        return stat;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }
}
