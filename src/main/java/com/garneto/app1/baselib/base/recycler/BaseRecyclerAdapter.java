/*
 * Keeps the items in its own list. When RecyclerView binds a position, it passes the adapter and
 * that item to BaseViewHolder.bind, so subclasses only supply onCreateHolder. Holders keep the
 * adapter reference from bind, which getDataCount relies on. setData replaces the items and
 * redraws, but addAll and clear change the list without notifying. Callers must notify afterwards,
 * or RecyclerView keeps showing stale rows and counts.
 */
package com.garneto.app1.baselib.base.recycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, whose holders bind one item each and handle its
 * click.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final Context context;
    /**
     * Filled by copying, so later changes to a caller's list do not reach the adapter.
     */
    private final List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this(context);
        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public Context getContext() {
        return context;
    }

    public abstract BaseViewHolder<T> onCreateHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Final, so every holder comes from onCreateHolder and subclasses cannot skip that hook.
     */
    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        // bind stores this adapter and the item before onBindData runs, so the holder's click
        // handler and getDataCount see the latest values.
        holder.bind(this, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The adapter's own list, not a copy.
     */
    public List<T> getAllData() {
        // Changes made through this list bypass every notify call, so callers notify the adapter
        // themselves.
        return data;
    }

    /**
     * Replaces the items and redraws.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Redraws every row, because a replacement can change any position.
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        // No notify happens here. Call notifyItemRangeInserted or notifyDataSetChanged afterwards,
        // or RecyclerView works from the old count.
        if (items != null) {
            data.addAll(items);
        }
    }

    public void clear() {
        // No notify happens here either, so call notifyDataSetChanged afterwards before
        // RecyclerView lays out again.
        data.clear();
    }
}
