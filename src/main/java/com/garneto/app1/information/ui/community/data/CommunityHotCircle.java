/*
 * Multi-type list item wrapping the hot circle list. getItemType reports itemViewType, which
 * starts at TYPE_HOT_CIRCLES (0) and is replaced if the JSON or setItemViewType supplies another
 * value.
 */
package com.garneto.app1.information.ui.community.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;

import java.util.List;

public class CommunityHotCircle implements MultiItemEntity {


    @SerializedName("itemViewType")
    private int itemViewType = CommunityHotConstant.TYPE_HOT_CIRCLES;

    /**
     * Stays null when the JSON lacks the hotCircleList key.
     */
    @SerializedName("hotCircleList")
    private List<CircleHotItemBean> hotCircleList;

    @Override
    public int getItemType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public List<CircleHotItemBean> getHotCircleList() {
        return hotCircleList;
    }

    public void setHotCircleList(List<CircleHotItemBean> hotCircleList) {
        this.hotCircleList = hotCircleList;
    }
}
