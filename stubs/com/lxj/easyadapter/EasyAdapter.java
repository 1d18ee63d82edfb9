/*
 * Stand-in for EasyAdapter (com.lxj.easyadapter): every row takes one layout and is bound by bind.
 */
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public EasyAdapter(@NonNull List<T> data, @LayoutRes int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    protected abstract void bind(@NonNull ViewHolder holder, @NonNull T t, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        bindClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bind(holder, getData().get(position), position);
    }
}
