/*
 * Generic ListView adapter base that owns an item list and one row layout id. getView obtains a
 * recycled holder through BaseListViewHolder.get and then hands it, together with the item, to the
 * subclass's convert. Mutators change mDatas in place, and most of them refresh the list only when
 * their isNotify flag is true, so callers who pass false must call notifyDataSetChanged
 * themselves.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseCommonAdapter<T> extends BaseAdapter {
    protected final int mItemLayoutId;
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public BaseCommonAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mItemLayoutId = itemLayoutId;
        // mDatas is created here and never reassigned, so getCount can call size without a null
        // check.
        mDatas = new ArrayList<T>();
    }


    private BaseListViewHolder getViewHolder(int position, View convertView,
                                              ViewGroup parent) {
        return BaseListViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }


    /**
     * isLoadMore appends the new items. Otherwise the existing items are cleared first, so passing
     * null with isLoadMore false empties the list.
     */
    public void addData(List<T> mData, boolean isLoadMore) {
        if (isLoadMore) {
            if (mData != null) {
                mDatas.addAll(mData);
            }
        } else {
            mDatas.clear();
            if (mData != null) {
                mDatas.addAll(mData);
            }
        }
        notifyDataSetChanged();
    }

    public void addItemData(T mData,boolean isNotify) {
        mDatas.add(mData);
        if(isNotify){
            notifyDataSetChanged();
        }
    }
    /**
     * The list is cleared only when isNotify is true and the list has items. With false, nothing
     * is removed at all.
     */
    public void clearData(boolean isNotify){
        if(isNotify){
            if(mDatas!=null && mDatas.size()>0){
                mDatas.clear();
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        // This is the live backing list, so edits made through it skip notifyDataSetChanged.
        return mDatas;
    }

    @Override
    public T getItem(int position) {
        // An index outside 0..size-1 yields null instead of throwing, so convert may receive a
        // null item.
        if (mDatas != null && position >= 0
                && position <= (mDatas.size() - 1)) {
            return mDatas.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseListViewHolder viewHolder = getViewHolder(position, convertView,
                parent);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    public abstract void convert(BaseListViewHolder helper, T item,
                                 int position);

    /**
     * Only the empty case is guarded. An index outside a non-empty list makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public void remove(int position) {
        if (mDatas != null) {
             if (mDatas.size() > 0) {
                mDatas.remove(position);
                notifyDataSetChanged();
                    }
            }
        }
        /**
         * The position must lie in 0..size, otherwise List.add throws IndexOutOfBoundsException.
         */
        public void addItemData(T mData, final int position,boolean isNotify) {
        mDatas.add(position, mData);
        if(isNotify){
            notifyDataSetChanged();
        }
    }

    public void addItemData(Collection<? extends T> collection,final int position,boolean isNotify) {
        mDatas.addAll(position,collection);
        if(isNotify){
            notifyDataSetChanged();
        }
    }
    public void addItemData(Collection<? extends T> collection,boolean isNotify) {
        mDatas.addAll(collection);
        if(isNotify){
            notifyDataSetChanged();
        }
    }
}
