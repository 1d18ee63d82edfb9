/*
 * One row of a multi-type list built on MultiItemEntity. The row's type is fixed at construction
 * and returned by getItemType. A row holds a host and a guest lineup item side by side, plus a
 * flag marking an injured player.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 足球比赛 替补球员和停赛球员item
 */
public class FootballSubstituteLineup  implements MultiItemEntity {

    /**
     * The constructor accepts any int; the type constants below are the codes meant for it, but
     * nothing checks the value against them.
     */
    private int itemType;
    //内容
    private MatchLineupItemBean hostItem;
    /**
     * Each side stays null until its setter is called, so a row can show one side only.
     */
    private MatchLineupItemBean guestItem;

    private  boolean isHurt = false; //是否是受伤球员

    public FootballSubstituteLineup(int itemType) {
        this.itemType = itemType;
    }

    public MatchLineupItemBean getGuestItem() {
        return guestItem;
    }

    public MatchLineupItemBean getHostItem() {
        return hostItem;
    }

    public boolean getIsHurt() {
        return isHurt;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    //停赛
    public static final int Header_Stop = 0x01;
    //伤停可疑
    public static final int Header_Hurt = 0x02;
    /**
     * The four codes 1 to 4 are distinct, so each one can map to its own list layout.
     */
    public static final int Header_Doubt = 0x03;//存疑
    //内容
    public static final int CONTENT = 0x04;


    public void setGuestItem(MatchLineupItemBean guestItem) {
        this.guestItem = guestItem;
    }

    public void setHostItem(MatchLineupItemBean hostItem) {
        this.hostItem = hostItem;
    }

    public void setIsHurt(boolean isHurt) {
        this.isHurt = isHurt;
    }

}
