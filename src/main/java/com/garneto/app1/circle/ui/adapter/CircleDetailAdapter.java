/*
 * Multi-type list adapter for CircleDetailListBean.CircleItemBeam rows; it passes the data to the
 * base class, and its convert binds nothing, so each row shows its layout unchanged.
 */
package com.garneto.app1.circle.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.circle.model.entity.CircleDetailListBean;

import java.util.List;

/**
 * 社圈圈子详情页-帖子列表Adapter
 */
public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CircleDetailListBean.CircleItemBeam, BaseViewHolder> {


    public CircleDetailAdapter(List<CircleDetailListBean.CircleItemBeam> data) {
        super(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleDetailListBean.CircleItemBeam item, int position) {


    }
}
