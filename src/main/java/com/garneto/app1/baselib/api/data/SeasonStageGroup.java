/*
 * Describes one group of a season stage by id and display name, with a promotionFlag boolean that
 * reads false when it is not set.
 */
package com.garneto.app1.baselib.api.data;

public class SeasonStageGroup {
    private String groupId;
    private String groupName;
    private boolean promotionFlag;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isPromotionFlag() {
        return promotionFlag;
    }
}
