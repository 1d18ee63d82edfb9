/*
 * Stand-in for the product fork's BaseQuickAdapter2 (BaseRecyclerViewAdapterHelper 2.x): a
 * BaseQuickAdapter that shows an empty MyTempView row where it has no layout to inflate.
 */
package com.chad.library.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseQuickAdapter2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseQuickAdapter2(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter2(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return layoutResId > 0 ? super.createBaseViewHolder(parent, layoutResId) : createBaseViewHolder(new MyTempView(parent.getContext()));
    }
}
