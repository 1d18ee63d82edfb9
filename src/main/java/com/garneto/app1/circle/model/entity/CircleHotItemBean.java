/*
 * Gson-mapped record of one circle's display data, read by the circle detail header and by circle
 * lists. It also acts as a multi-type list entity whose layout comes from itemViewType.
 */
package com.garneto.app1.circle.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 推荐圈子列表实体类
 */
public class CircleHotItemBean implements Serializable, MultiItemEntity {

    /**
     * id
     */
    @SerializedName("id")
    public long id;

    /**
     * backgroundMap : 圈子背景图
     */
    @SerializedName("backgroundMap")
    public String backgroundMap;
    /**
     * icon : 圈子图标
     */
    @SerializedName("icon")
    public String icon;
    /**
     * circleName : 圈子名称
     */
    @SerializedName("circleName")
    public String circleName;
    /**
     * circleBriefIntroduction : 圈子简介
     */
    @SerializedName("circleBriefIntroduction")
    public String circleBriefIntroduction;

    /**
     * Filled from the JSON key of the same name and 0 when that key is absent; setItemViewType can
     * override it after parsing.
     */
    @SerializedName("itemViewType")
    private int itemViewType;

    /**
     * The multi-type adapter reads this to pick the row layout.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
