package com.garneto.app1.material.model.entity;

/**
 * The list filter chosen on the material home: play type, pay type, sort order (one-based), the
 * league ids joined in one string, and the sport type.
 */
public class SelectorFilter {

    private String filters;
    private int orderBy;
    private String payType;
    private String playType;
    private String sportType;

    public String getFilters() {
        return filters;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public String getPayType() {
        return payType;
    }

    public String getPlayType() {
        return playType;
    }

    public String getSportType() {
        return sportType;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
