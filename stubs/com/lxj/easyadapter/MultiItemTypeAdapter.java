/*
 * Stand-in for EasyAdapter's MultiItemTypeAdapter (com.lxj.easyadapter): a RecyclerView adapter
 * over a list that reports row clicks.
 */
package com.lxj.easyadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private List<T> data;
    private OnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(@NonNull List<T> data) {
        this.data = data;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    public void setData(@NonNull List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Makes a row's clicks reach the OnItemClickListener with the row's position. */
    protected void bindClick(@NonNull ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder, position);
            }
        });
    }

    /**
     * The library's listener also declares onItemLongClick, which returns a boolean; this stub has
     * only the click callback and sets no long-click listener on rows.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public static class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        }
    }
}
