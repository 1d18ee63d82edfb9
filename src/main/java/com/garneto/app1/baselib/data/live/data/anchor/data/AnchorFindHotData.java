/*
 * A list item with no data, whose itemType is never assigned here and so stays 0.
 */
package com.garneto.app1.baselib.data.live.data.anchor.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AnchorFindHotData implements MultiItemEntity {
    private int itemType;

    public int getItemType() {
        return itemType;
    }
}
