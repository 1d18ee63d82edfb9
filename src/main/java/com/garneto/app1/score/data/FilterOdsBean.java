/*
 * One selectable filter option parsed by Gson: a key, a value string, a count, the match ids it
 * covers, and a selection flag that callers toggle. toMatchIds turns the ids into strings.
 */
package com.garneto.app1.score.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

import java.util.ArrayList;
import java.util.List;

public class FilterOdsBean {
    /**
     * Has a JSON name, so a payload can preset the selection; otherwise it starts false.
     */
    @SerializedName("isSelected")
    private boolean isSelected = false;
    @SerializedName("matchIds")
    private List<Integer> matchIds;
    @SerializedName("ovalue")
    private String oValue;
    @SerializedName("selectKey")
    private String selectKey;
    @SerializedName("size")
    private int size;

    public FilterOdsBean() {
    }

    public List<Integer> getMatchIds() {
        return matchIds;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public int getSize() {
        return size;
    }

    /**
     * Unlike the other getters, this goes through DefaultV.defaultIfNullEmpty, so a null oValue
     * comes back as that helper's default.
     */
    public String getoValue() {
        return DefaultV.defaultIfNullEmpty(oValue);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMatchIds(List<Integer> matchIds) {
        this.matchIds = matchIds;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setoValue(String oValue) {
        this.oValue = oValue;
    }

    /**
     * Builds a new list and skips null and non-positive ids; a null or empty matchIds gives an
     * empty list, never null. For example, [5, null, 0, 12] gives ["5", "12"].
     */
    public List<String> toMatchIds() {
        List<String> target = new ArrayList<>();
        if (matchIds == null || matchIds.isEmpty()) return target;
        for (Integer item : matchIds) {
            if (item != null && item > 0) {
                target.add(String.valueOf(item));
            }
        }
        return target;
    }
}
