/*
 * Pairs a list of multi-type list items with an integer refresh type in a single result object.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchListResult {

    @SerializedName("dataList")
    public List<MultiItemEntity> dataList;

    @SerializedName("refreshType")
    public int refreshType;

    /**
     * Keeps the given list reference, not a copy; the meaning of refreshType is set by the code
     * that builds and reads this result.
     */
    public MatchListResult(List<MultiItemEntity> dataList, int refreshType) {
        this.dataList = dataList;
        this.refreshType = refreshType;
    }
}
