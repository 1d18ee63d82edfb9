/*
 * Models one flat row of a ranking list for a multi-type adapter, where every field has a getter
 * and setter, so callers build rows field by field. getItemType returns whatever setItemType
 * stored, and that value picks the row layout. The row has three display values, a colour for the
 * third value and several indices, but no method here links these fields to one another, so
 * keeping them consistent is left to the code that fills the row.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchLibRankDataModel implements MultiItemEntity {
    /**
     * A plain int with a setter, alongside pageIndex, so a row can record its position in the list
     * and the page it came from.
     */
    private int index;
    private int isCountry;
    /**
     * Defaults to 0 until setItemType is called, which decides the adapter layout.
     */
    private int itemType;
    private String logo;
    private String name;
    /**
     * A float sort key, separate from the int index.
     */
    private float order;
    private int pageIndex;
    private int sportId;
    /**
     * statausIndex and statausValue are plain ints with setters; nothing in this class reads or
     * combines them.
     */
    private int statausIndex;
    private int statausValue;
    private int teamId;
    /**
     * The three display values are strings, so numeric values must be formatted before they are
     * set.
     */
    private String value1;
    private String value2;
    private String value3;
    /**
     * An int kept apart from value3 so the third column can carry its own colour; only the caller
     * decides what the int holds.
     */
    private int value3Color;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsCountry() {
        return isCountry;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getStatausIndex() {
        return statausIndex;
    }

    public void setStatausIndex(int statausIndex) {
        this.statausIndex = statausIndex;
    }

    public int getStatausValue() {
        return statausValue;
    }

    public void setStatausValue(int statausValue) {
        this.statausValue = statausValue;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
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

    public int getValue3Color() {
        return value3Color;
    }

    public void setValue3Color(int value3Color) {
        this.value3Color = value3Color;
    }
}
