/*
 * Serializable, public-field description of one standings group tab. It holds the group id and
 * name as strings, a sortId and promotionFlag. According to its own comment, promotionFlag decides
 * whether the rule notes are shown. The constructor sets all four fields, and getters and setters
 * reach them too.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

public class IntegralTabBean implements Serializable {

    public String groupId;
    public String groupName;
    public boolean promotionFlag; //是否展示规则说明
    /**
     * An int ordering key; nothing in this class sorts by it.
     */
    public int sortId;


    public IntegralTabBean(String groupId, String groupName, boolean promotionFlag, int sortId) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.promotionFlag = promotionFlag;
        this.sortId = sortId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isPromotionFlag() {
        return promotionFlag;
    }

    public int getSortId() {
        return sortId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPromotionFlag(boolean promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

}
