/*
 * Wraps a schedule list item for a multi-item adapter. type doubles as the adapter view type
 * returned by getItemType, while dataType is a second, independent tag that getItemType does not
 * consult.
 */
package com.garneto.app1.score.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;

public class MatchScheduleScoreBean implements MultiItemEntity {
    @SerializedName("match")
    public MatchScheduleListItemBean match;
    public int type;

    public int dataType;

    /**
     * Both ints are stored as given with no range check, so callers must pass a type the adapter
     * is set up to render.
     */
    public MatchScheduleScoreBean(MatchScheduleListItemBean match, int type, int dataType) {
        this.match = match;
        this.type = type;
        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public MatchScheduleListItemBean getMatch() {
        return match;
    }

    public int getType() {
        return type;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMatch(MatchScheduleListItemBean match) {
        this.match = match;
    }

    public void setType(int type) {
        this.type = type;
    }
}
