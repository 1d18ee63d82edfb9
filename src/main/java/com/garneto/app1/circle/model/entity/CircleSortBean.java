/*
 * Serializable holder of the three query values for one circle's post list: circle id, recommend
 * filter and sort order. It reaches CircleDetailFragment through its arguments and the sort event
 * bus, and its values become CircleVM's request parameters.
 */
package com.garneto.app1.circle.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleSortBean implements Serializable {

    @SerializedName("circleId")
    private long circleId;
    /** 0-全部，1-精选 */
    @SerializedName(value = "recommendStatus")
    private String recommendStatus;
    /** 0-跟帖时间；1-发帖时间 */
    @SerializedName(value = "sort")
    private String sort;

    /**
     * recommendStatus and sort take the string codes from Constants, for example "0" for all and
     * "1" for post time.
     */
    public CircleSortBean(long circleId, String recommendStatus, String sort) {
        this.circleId = circleId;
        this.recommendStatus = recommendStatus;
        this.sort = sort;
    }

    public long getCircleId() {
        return circleId;
    }

    public String getRecommendStatus() {
        return recommendStatus;
    }

    public String getSort() {
        return sort;
    }


    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public void setRecommendStatus(String recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
