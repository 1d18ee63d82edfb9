/*
 * Paged response bean of CircleItemBeam elements; every element reports view type 0, so all share
 * one adapter layout.
 */
package com.garneto.app1.circle.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.common.data.bean.ResponseListBean;

public class CircleDetailListBean extends ResponseListBean<CircleDetailListBean.CircleItemBeam> {

    public static class CircleItemBeam implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
