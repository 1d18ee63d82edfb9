/*
 * Multi-item list entity whose view type is always 0, giving a single row layout.
 */
package com.garneto.app1.circle.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleDetailMultiItemBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
