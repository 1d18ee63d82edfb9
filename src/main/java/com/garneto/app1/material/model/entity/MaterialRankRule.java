/*
 * Holds ranking thresholds for three lists. Each list is described by a limit, a lowest rate or
 * count, and a lowest weekly publish count, all kept as strings. Every getter returns
 * DefaultV.defaultIfNullEmpty of its field, so numeric use requires parsing by the caller. The
 * three ad-prefixed fields are reached only through accessors named with WRate, so field names and
 * accessor names differ for that group.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;

public class MaterialRankRule {
    /**
     * These three fields are read and written by getWRateListLimit, getWRateListLowestHitrate and
     * getWRateListLowestWeeklyPublish and their setters; no accessor uses the ad prefix.
     */
    private String adWRListLimit;
    private String adWRListLowestHitrate;
    private String adWRListLowestWeeklyPublish;
    private String hitrowListLimit;
    private String hitrowListLowestHitrowTimes;
    private String hitrowListLowestWeeklyPublish;
    private String responseListLimit;
    private String responseListLowestResponserate;
    private String responseListLowestWeeklyPublish;

    /**
     * The getters run in the order hitrow, response, then WRate, which is not the field order;
     * each still reads the field of its own group.
     */
    public String getHitrowListLimit() {
        return DefaultV.defaultIfNullEmpty(hitrowListLimit);
    }

    public String getHitrowListLowestHitrowTimes() {
        return DefaultV.defaultIfNullEmpty(hitrowListLowestHitrowTimes);
    }

    public String getHitrowListLowestWeeklyPublish() {
        return DefaultV.defaultIfNullEmpty(hitrowListLowestWeeklyPublish);
    }

    public String getResponseListLimit() {
        return DefaultV.defaultIfNullEmpty(responseListLimit);
    }

    public String getResponseListLowestResponserate() {
        return DefaultV.defaultIfNullEmpty(responseListLowestResponserate);
    }

    public String getResponseListLowestWeeklyPublish() {
        return DefaultV.defaultIfNullEmpty(responseListLowestWeeklyPublish);
    }

    /**
     * Reads adWRListLimit; the WRate accessors map one to one onto the ad-prefixed fields, in
     * declaration order.
     */
    public String getWRateListLimit() {
        return DefaultV.defaultIfNullEmpty(adWRListLimit);
    }

    public String getWRateListLowestHitrate() {
        return DefaultV.defaultIfNullEmpty(adWRListLowestHitrate);
    }

    public String getWRateListLowestWeeklyPublish() {
        return DefaultV.defaultIfNullEmpty(adWRListLowestWeeklyPublish);
    }

    public void setHitrowListLimit(String hitrowListLimit) {
        this.hitrowListLimit = hitrowListLimit;
    }

    public void setHitrowListLowestHitrowTimes(String hitrowListLowestHitrowTimes) {
        this.hitrowListLowestHitrowTimes = hitrowListLowestHitrowTimes;
    }

    public void setHitrowListLowestWeeklyPublish(String hitrowListLowestWeeklyPublish) {
        this.hitrowListLowestWeeklyPublish = hitrowListLowestWeeklyPublish;
    }

    public void setResponseListLimit(String responseListLimit) {
        this.responseListLimit = responseListLimit;
    }

    public void setResponseListLowestResponserate(String responseListLowestResponserate) {
        this.responseListLowestResponserate = responseListLowestResponserate;
    }

    public void setResponseListLowestWeeklyPublish(String responseListLowestWeeklyPublish) {
        this.responseListLowestWeeklyPublish = responseListLowestWeeklyPublish;
    }

    /**
     * Writes adWRListLimit; renaming a field in this group means changing its getter and setter
     * together.
     */
    public void setWRateListLimit(String adWRListLimit) {
        this.adWRListLimit = adWRListLimit;
    }

    public void setWRateListLowestHitrate(String adWRListLowestHitrate) {
        this.adWRListLowestHitrate = adWRListLowestHitrate;
    }

    public void setWRateListLowestWeeklyPublish(String adWRListLowestWeeklyPublish) {
        this.adWRListLowestWeeklyPublish = adWRListLowestWeeklyPublish;
    }
}
