/*
 * Multi-type list row wrapping one HotMatchEntity and a span size. getItemType returns the
 * itemType given to the constructor. The no-arg constructor leaves data null and the type and span
 * at 0. Unlike HotMatchDataItem, the payload here is typed.
 */
package com.garneto.app1.baselib.data.live.data.itemdata;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.live.data.entity.HotMatchEntity;

public class RoomMatchItem implements MultiItemEntity {
    private HotMatchEntity data;
    private int spanSize;

    public RoomMatchItem() {
    }

    public RoomMatchItem(int itemType, int spanSize, HotMatchEntity data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    public HotMatchEntity getData() {
        return data;
    }

    public int getSpanSize() {
        return spanSize;
    }

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
