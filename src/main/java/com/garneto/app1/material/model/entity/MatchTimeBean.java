/*
 * Header row for the multi-type list that also holds MatchItemWholeBean: a label and a boxed time,
 * told apart by item type 1.
 */
package com.garneto.app1.material.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchTimeBean implements MultiItemEntity {

    public String value;
    /**
     * Boxed Long, so it can be null, and unboxing a null into a long would throw.
     */
    public Long matchTime;

    public MatchTimeBean(String value, Long matchTime) {
        this.value = value;
        this.matchTime = matchTime;
    }

    public Long getMatchTime() {
        return matchTime;
    }

    public String getValue() {
        return value;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
