/*
 * Carries a promotion list and a stat list for one named group. Only the stat list can be replaced
 * after creation, through setStatList, and the nested Collection class has no members.
 */
package com.garneto.app1.baselib.api.data;

import java.util.List;

public class ScoreBasketballData {
    private List<Promotion> promotionsList;
    private List<ScoreDataBean> statList;
    public String groupName;

    public List<Promotion> getPromotionsList() {
        return promotionsList;
    }

    public List<ScoreDataBean> getStatList() {
        return statList;
    }

    public void setStatList(List<ScoreDataBean> statList) {
        this.statList = statList;
    }

    public static class Collection {
    }
}
