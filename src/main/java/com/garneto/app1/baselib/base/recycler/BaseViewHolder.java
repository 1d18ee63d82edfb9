/*
 * Wraps a row view, runs onBindView once at creation, and installs a click listener that passes
 * the currently bound item to onItemClick. The adapter calls bind for each position; bind records
 * the adapter and item and then calls onBindData. The listener reads the item field at click time,
 * so a recycled holder reports whichever item it was last bound to. The view helpers look views up
 * by id and silently skip ids that are not found.
 */
package com.garneto.app1.baselib.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one item of a BaseRecyclerAdapter: binds it in onBindData and reports a tap on its
 * row to onItemClick.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final Context context;
    private BaseRecyclerAdapter<T> adapter;
    private T item;

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating with attachToRoot false gives the row the parent's layout params, and
        // RecyclerView adds the view itself.
        this(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // This runs inside the base constructor, before the subclass's field initializers, so an
        // override must not rely on the subclass's own fields.
        onBindView(context);
        itemView.setOnClickListener(v -> {
            // A click before the first bind finds a null item and is ignored.
            if (item != null) {
                onItemClick(item);
            }
        });
    }

    /**
     * Package-private, so only the adapter in this package binds items.
     */
    void bind(BaseRecyclerAdapter<T> adapter, T item) {
        this.adapter = adapter;
        this.item = item;
        onBindData(item);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Called once when the holder is made, to set up its views.
     */
    protected void onBindView(Context context) {
    }

    public abstract void onBindData(T item);

    protected void onItemClick(T item) {
    }

    /**
     * The item's position among the adapter's items.
     */
    public int getDataPosition() {
        // Returns RecyclerView.NO_POSITION (-1) while the holder is not bound or its position is
        // pending an update.
        return getBindingAdapterPosition();
    }

    public int getDataCount() {
        // Reads 0 before the first bind, because the adapter is not yet known.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        // The cast is unchecked: asking for the wrong view type throws ClassCastException at the
        // caller's assignment, not here.
        return (V) itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        // A missing id leaves nothing to update, so the call does nothing.
        TextView view = findView(id);
        if (view != null) {
            view.setText(text);
        }
    }

    public void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public void setVisible(int id) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setGone(int id) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the view selected or not, and returns that state.
     */
    public boolean setViewSelectedStatus(int id, boolean selected) {
        View view = findView(id);
        if (view != null) {
            view.setSelected(selected);
        }
        // Returns the argument even when no view was found, so the result does not confirm that a
        // view changed.
        return selected;
    }
}
