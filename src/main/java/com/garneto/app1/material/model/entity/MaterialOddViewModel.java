/*
 * Describes one selectable odds option for display: its position index, its title and value text,
 * and its selected, selectable and shown flags. getPtsResult turns the index into one of three
 * StringChartEncrypt result constants.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

public class MaterialOddViewModel {

    private int index;
    private String title;
    private String value;
    private boolean selected;
    private boolean canSelect;
    /**是否展示*/
    private boolean isShow;

    /**
     * The three booleans come in the order canSelect, selected, isShow, which differs from the
     * field order; swapping two of them still compiles.
     */
    public MaterialOddViewModel(int index, String title, String value, boolean canSelect, boolean selected, boolean isShow) {
        this.index = index;
        this.title = title;
        this.value = value;
        this.canSelect = canSelect;
        this.selected = selected;
        this.isShow = isShow;
    }

    public int getIndex() {
        return index;
    }

    public String getPtsResult(String playType) {
        // Index 0 gives BTTING_ITEM_WIN, 1 gives BTTING_ITEM_DRAW and 2 gives BTTING_ITEM_LOSE;
        // any other index, such as -1 or 3, falls through to an empty string.
        if (0 == index) {
            return StringChartEncrypt.BTTING_ITEM_WIN;
        } else if (1 == index) {
            return StringChartEncrypt.BTTING_ITEM_DRAW;
        } else if (2 == index) {
            return StringChartEncrypt.BTTING_ITEM_LOSE;
        }
        return "";
    }

    public String getTitle() {
        return DefaultV.defaultIfNullEmpty(title);
    }

    public String getValue() {
        return DefaultV.defaultIfNullEmpty(value);
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    /**
     * Changing the index also changes what getPtsResult returns.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
