/*
 * Row for a BaseRecyclerViewAdapterHelper multi-type list. getItemType returns the stored
 * itemType, which the adapter uses to tell row kinds apart. spanSize is stored for callers, and
 * data is an untyped payload that callers must cast. The three-argument constructor leaves basePos
 * at 0, and the no-arg one leaves every value 0 or null.
 */
package com.garneto.app1.baselib.data.live.data.itemdata;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HotMatchDataItem implements MultiItemEntity {
    private int basePos;
    private Object data;
    private int spanSize;

    public HotMatchDataItem() {
    }

    public HotMatchDataItem(int itemType, int spanSize, Object data) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    public HotMatchDataItem(int basePos, int itemType, int spanSize, Object data) {
        this.basePos = basePos;
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.data = data;
    }

    public int getBasePos() {
        return basePos;
    }

    public Object getData() {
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
