/*
 * Carries a display value, a match time and a status as one adapter row whose view type is always
 * 3, whatever the status.
 */
package com.garneto.app1.score.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class MatchTimeBean implements MultiItemEntity {

    @SerializedName("value")
    public String value;

    /**
     * Boxed Long, so it is null when the constructor receives null; callers that unbox it must
     * check for null first.
     */
    @SerializedName("matchTime")
    public Long matchTime;

    @SerializedName("status")
    public int status;

    public MatchTimeBean(String value, Long matchTime, int status) {
        this.value = value;
        this.matchTime = matchTime;
        this.status = status;
    }


    public Long getMatchTime() {
        return matchTime;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int getItemType() {
        return 3;
    }


}
