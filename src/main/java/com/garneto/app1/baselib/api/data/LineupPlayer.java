package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LineupPlayer implements MultiItemEntity {
    private Object age;
    private Object assist;
    private String cnName;
    private Object goals;
    private int itemType;
    private Object marketvalue;
    private String marketvalueUnit;
    private Object matches;
    private Object minutesPlayed;
    private Object mvp;
    private String name;
    private float order;
    private int orderIndex;
    private int orderStatue;
    private Object passesPercent;
    private String picUrl;
    private Object playerId;
    private Object position;
    private int rank;
    private Float rating;
    private Object red;
    private String shirtNumber;
    private Object started;
    private Object totalDuels;
    private Object totalShots;
    private Object typeId;
    private Object typeValue;
    private Object yellow;
    private int itmeType;

    public Object getAge() {
        return age;
    }

    public Object getAssist() {
        return assist;
    }

    public String getCnName() {
        return cnName;
    }

    public Object getGoals() {
        return goals;
    }

    public int getItemType() {
        return itemType;
    }

    public Object getMarketvalue() {
        return marketvalue;
    }

    public String getMarketvalueUnit() {
        return marketvalueUnit;
    }

    public Object getMatches() {
        return matches;
    }

    public Object getMinutesPlayed() {
        return minutesPlayed;
    }

    public Object getMvp() {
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

    public Object getPassesPercent() {
        return passesPercent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Object getPlayerId() {
        return playerId;
    }

    public Object getPosition() {
        return position;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Float getRating() {
        return rating;
    }

    public Object getRed() {
        return red;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public Object getStarted() {
        return started;
    }

    public Object getTotalDuels() {
        return totalDuels;
    }

    public Object getTotalShots() {
        return totalShots;
    }

    public Object getTypeId() {
        return typeId;
    }

    public Object getTypeValue() {
        return typeValue;
    }

    public Object getYellow() {
        return yellow;
    }

    public void setItmeType(int itmeType) {
        this.itmeType = itmeType;
    }
}
