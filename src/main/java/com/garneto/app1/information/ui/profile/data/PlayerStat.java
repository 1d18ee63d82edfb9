package com.garneto.app1.information.ui.profile.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A member of a team's squad. posSection 0 is the coach; 1 to 5 are the position groups. In the
 * squad list itemType 1 is the coach row, 2 a group title and 3 a player row; contentPos 1 and 2
 * mark the first and last row of a group.
 */
public class PlayerStat implements MultiItemEntity {
    private int itemType;
    private int contentPos;
    private int posSection;
    private String name;
    private String picUrl;
    private String shirtNumber;
    private String position;
    private String playerIn;
    private String goal;
    private String assist;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getContentPos() {
        return contentPos;
    }

    public void setContentPos(int contentPos) {
        this.contentPos = contentPos;
    }

    public int getPosSection() {
        return posSection;
    }

    public void setPosSection(int posSection) {
        this.posSection = posSection;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public String getPlayerIn() {
        return playerIn;
    }

    public String getGoal() {
        return goal;
    }

    public String getAssist() {
        return assist;
    }
}
