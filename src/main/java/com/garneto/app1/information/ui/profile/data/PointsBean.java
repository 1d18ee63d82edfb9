package com.garneto.app1.information.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the points table: itemType 1 is a group header (groupName), 2 a team row. contentPos
 * picks the row background (1 first, 2 last of its group); isNormal false marks a highlighted team.
 */
public class PointsBean implements MultiItemEntity {
    public int itemType;
    public int contentPos;
    public String groupName;
    public boolean isNormal = true;
    public int rank;
    public String teamName;
    public int winNum;
    public int drawNum;
    public int loseNum;
    public int score;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getContentPos() {
        return contentPos;
    }
}
