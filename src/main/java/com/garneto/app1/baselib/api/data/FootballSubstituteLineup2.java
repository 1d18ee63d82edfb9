/*
 * One row of a multi-type list built on MultiItemEntity, carrying a single lineup item instead of
 * a host and guest pair. The type codes come in pairs: each header code is followed by its _DATA
 * code one higher. HEADER_TITLE, at -1, sits before all the pairs. A row can also carry a lineup
 * event item. toString prints every field, including isMain, which has no getter or setter here.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 足球比赛 替补球员和停赛球员item
 */
public class FootballSubstituteLineup2  implements MultiItemEntity {

    /**
     * Set only by the constructor, which takes any int without checking it against the constants
     * below.
     */
    private int itemType;
    //内容
    private MatchLineupItemBean dataItem;

    /**
     * A negative value keeps the title code apart from the paired codes 0 to 7.
     */
    public static final int HEADER_TITLE = -0x01;
    //替补球员
    public static final int HEADER_MAIN = 0x00;
    /**
     * Each _DATA code is its header code plus one: 0 and 1, 2 and 3, 4 and 5, 6 and 7.
     */
    public static final int HEADER_MAIN_DATA = 0x01;
    //备用球员
    public static final int HEADER_BACKUP = 0x02;
    public static final int HEADER_BACKUP_DATA = 0x03;

    //停赛
    public static final int HEADER_STOP = 0x04;
    public static final int HEADER_STOP_DATA = 0x05;
    //事件
    public static final int HEADER_EVENT = 0x06;
    public static final int HEADER_EVENT_DATA = 0x07;

    private  boolean isHurt = false; //是否是受伤球员
    /**
     * 是否是主力
     */
    private boolean isMain=false;

    public FootballSubstituteLineup2(int itemType) {
        this.itemType = itemType;

    }

    public MatchLineupItemBean getDataItem() {
        return dataItem;
    }

    public boolean getIsHurt() {
        return isHurt;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    /**
     * Both dataItem and matchLineupEventItem stay null until set, so a header row can carry
     * neither of them.
     */
    public void setDataItem(MatchLineupItemBean dataItem) {
        this.dataItem = dataItem;
    }


    public void setIsHurt(boolean isHurt) {
        this.isHurt = isHurt;
    }


    @Override
    public String toString() {
        return "FootballSubstituteLineup2{" +
                "itemType=" + itemType +
                ", isHurt=" + isHurt +
                ", isMain=" + isMain +
                ", dataItem=" + dataItem +
                ", matchLineupEventItem=" + matchLineupEventItem +
                '}';
    }

    /**
     * Declared after toString but still a normal instance field, printed by toString and null
     * until set.
     */
    private MatchLineupEventItem matchLineupEventItem;

    public MatchLineupEventItem getMatchLineupEventItem() {
        return matchLineupEventItem;
    }

    public void setMatchLineupEventItem(MatchLineupEventItem matchLineupEventItem) {
        this.matchLineupEventItem = matchLineupEventItem;
    }
}
