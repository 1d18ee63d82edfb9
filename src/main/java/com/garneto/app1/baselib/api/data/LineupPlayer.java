/*
 * Models one player row for a multi-type list: an identity, stats kept as strings, and sortable
 * fields that callers can rewrite. It implements the adapter library's MultiItemEntity, whose
 * getItemType picks the row layout, and setItmeType is the only shown way to change that value.
 * The order, orderIndex, orderStatue and rank fields have setters, so a screen can sort or re-rank
 * players without touching the received stats.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LineupPlayer implements MultiItemEntity {
    private String age;
    private String assist;
    private String cnName;
    private String goals;
    /**
     * Returned by getItemType for the adapter's layout choice; nothing in this class writes it
     * except setItmeType, so it stays 0 until that is called.
     */
    private int itemType;
    private String marketvalue;
    private String marketvalueUnit;
    private String matches;
    private String minutesPlayed;
    private String mvp;
    private String name;
    /**
     * A float rather than a string, so it can be compared directly when sorting; set through
     * setOrder.
     */
    private float order;
    private int orderIndex;
    private int orderStatue;
    private String passesPercent;
    private String picUrl;
    private String playerId;
    private String position;
    private int rank;
    /**
     * Boxed, so it can be null when no rating was supplied; unboxing a null value into a float
     * throws a NullPointerException.
     */
    private Float rating;
    private String red;
    private String shirtNumber;
    private String started;
    private String totalDuels;
    private String totalShots;
    private int typeId;
    private String typeValue;
    private String yellow;
    /**
     * Written only by setItmeType, together with itemType; no method here reads it back.
     */
    private int itmeType;

    public String getAge() {
        return age;
    }

    public String getAssist() {
        return assist;
    }

    public String getCnName() {
        return cnName;
    }

    public String getGoals() {
        return goals;
    }

    public int getItemType() {
        return itemType;
    }

    public String getMarketvalue() {
        return marketvalue;
    }

    public String getMarketvalueUnit() {
        return marketvalueUnit;
    }

    public String getMatches() {
        return matches;
    }

    public String getMinutesPlayed() {
        return minutesPlayed;
    }

    public String getMvp() {
        return mvp;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public String getPassesPercent() {
        return passesPercent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPosition() {
        return position;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Returns the boxed value as stored, so callers must check for null before doing arithmetic
     * with it.
     */
    public Float getRating() {
        return rating;
    }

    public String getRed() {
        return red;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getStarted() {
        return started;
    }

    public String getTotalDuels() {
        return totalDuels;
    }

    public String getTotalShots() {
        return totalShots;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String getYellow() {
        return yellow;
    }

    /**
     * Writes both fields, so getItemType returns what was passed here; for example, setItmeType(2)
     * makes getItemType return 2.
     */
    public void setItmeType(int itmeType) {
        this.itmeType = itmeType;
        this.itemType = itmeType;
    }
}
