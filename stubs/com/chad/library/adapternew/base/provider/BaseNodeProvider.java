/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNodeProvider (the product's renamed copy):
 * draws one row type of a BaseNodeAdapter.
 */
package com.chad.library.adapternew.base.provider;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

public abstract class BaseNodeProvider {

    private BaseNodeAdapter adapter;

    public void setAdapter(@NonNull BaseNodeAdapter adapter) {
        this.adapter = adapter;
    }

    public BaseNodeAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public Context getContext() {
        return adapter.getContext();
    }

    public int getItemViewType() {
        return 0;
    }

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
    }

    /** The row was clicked; position is the data position. */
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
    }
}
