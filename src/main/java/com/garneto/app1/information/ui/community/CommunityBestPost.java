/*
 * Gson-mapped best-post entry (circle, id, content and sort value) used as a multi-type list item.
 * Its view type comes from the itemViewType field, which is 1 unless the JSON supplies another
 * value.
 */
package com.garneto.app1.information.ui.community;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class CommunityBestPost implements MultiItemEntity {
    @SerializedName("circleId")
    public String circleId;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("id")
    public int id;
    @SerializedName("content")
    public String content;
    @SerializedName("sorted")
    public int sorted;
    @SerializedName("itemViewType")
    private int itemViewType = 1;

    @Override
    public int getItemType() {
        return itemViewType;
    }

}
