/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultipleItemRvAdapter: each row type is drawn by
 * the BaseItemProvider that registerItemProvider registers for it; call finishInitialize() from the
 * constructor.
 */
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;
    protected SparseArray<BaseItemProvider> mItemProviders;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mItemProviders.get(viewType).layout());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item, int position) {
        BaseItemProvider<T, V> provider = mItemProviders.get(helper.getItemViewType());
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        // Unlike the library, this stub does not pass row clicks to the provider's onClick or
        // onLongClick when the adapter has no item listeners.
        provider.convert(helper, item, position);
    }
}
