/*
 * Stand-in for the product fork's BaseMultiItemQuickAdapter2 (BaseRecyclerViewAdapterHelper 2.x):
 * a BaseMultiItemQuickAdapter that shows an empty MyTempView row for an item type with no layout.
 */
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter2<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter2(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return layoutResId > 0 ? super.createBaseViewHolder(parent, layoutResId) : createBaseViewHolder(new MyTempView(parent.getContext()));
    }
}
