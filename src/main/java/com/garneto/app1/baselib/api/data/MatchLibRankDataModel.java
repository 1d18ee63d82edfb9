package com.garneto.app1.baselib.api.data;

public class MatchLibRankDataModel {
    private float order;
    private String value1;
    private String value2;
    private String value3;
    private int index;
    private Object isCountry;
    private int itemType;
    private String logo;
    private String name;
    private int pageIndex;
    private int sportId;
    private int statausIndex;
    private int statausValue;
    private int teamId;
    private int value3Color;

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsCountry(Object isCountry) {
        this.isCountry = isCountry;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setStatausIndex(int statausIndex) {
        this.statausIndex = statausIndex;
    }

    public void setStatausValue(int statausValue) {
        this.statausValue = statausValue;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setValue3Color(int value3Color) {
        this.value3Color = value3Color;
    }
}
