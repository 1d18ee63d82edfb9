/*
 * One row of the area list: either a letter header (type 0) or an area entry (type 1). Gson fills
 * text, itemType and flag by field name, and flag holds the area code returned to the caller.
 */
package com.garneto.app1.user.ui.areacode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserAreaCode implements MultiItemEntity {
    private String text;
    private int itemType;
    private int flag;


    public int getFlag() {
        return flag;
    }


    public int getType() {
        return itemType;
    }

    public String getText() {
        return text;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
