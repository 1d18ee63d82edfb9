/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNodeAdapter (the product's renamed copy):
 * shows a tree of BaseNodes as a flat list (children of collapsed BaseExpandNodes left out); each
 * row type is drawn by the BaseNodeProvider registered for it, and expandOrCollapse toggles a node.
 */
package com.chad.library.adapternew.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseNodeAdapter extends BaseQuickAdapter<BaseNode, BaseViewHolder> {

    private final SparseArray<BaseNodeProvider> providers = new SparseArray<>();
    private final Set<Integer> fullSpanTypes = new HashSet<>();

    public BaseNodeAdapter() {
        super(0, null);
    }

    /** The row type of data[position]; each provider answers for one type. */
    protected abstract int getItemType(@NonNull List<? extends BaseNode> data, int position);

    /** Adds a provider whose rows take the whole width of a grid. */
    public void addFullSpanNodeProvider(@NonNull BaseNodeProvider provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
        fullSpanTypes.add(provider.getItemViewType());
    }

    @Override
    public void setNewInstance(@Nullable List<BaseNode> list) {
        super.setNewInstance(flatten(list));
    }

    @Override
    public void addData(@NonNull Collection<? extends BaseNode> newData) {
        super.addData(flatten(newData));
    }

    /** Expands a collapsed node or collapses an expanded one; position is the data position. */
    public void expandOrCollapse(int position) {
        BaseNode node = getData().get(position);
        if (!(node instanceof BaseExpandNode)) return;
        BaseExpandNode expandNode = (BaseExpandNode) node;
        int adapterPosition = position + getHeaderLayoutCount();
        if (expandNode.isExpanded()) {
            List<BaseNode> shown = flatten(node.getChildNode());
            expandNode.setExpanded(false);
            getData().subList(position + 1, position + 1 + shown.size()).clear();
            notifyItemChanged(adapterPosition);
            notifyItemRangeRemoved(adapterPosition + 1, shown.size());
        } else {
            expandNode.setExpanded(true);
            List<BaseNode> shown = flatten(node.getChildNode());
            getData().addAll(position + 1, shown);
            notifyItemChanged(adapterPosition);
            notifyItemRangeInserted(adapterPosition + 1, shown.size());
        }
    }

    /** The nodes in display order: each node, then the children that show under it. */
    private static List<BaseNode> flatten(@Nullable Collection<? extends BaseNode> nodes) {
        List<BaseNode> flat = new ArrayList<>();
        if (nodes == null) return flat;
        for (BaseNode node : nodes) {
            flat.add(node);
            if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) {
                flat.addAll(flatten(node.getChildNode()));
            }
        }
        return flat;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected boolean isFixedViewType(int type) {
        return super.isFixedViewType(type) || fullSpanTypes.contains(type);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseNodeProvider provider = providers.get(viewType);
        if (provider == null) throw new IllegalStateException("no provider for item type " + viewType);
        return createBaseViewHolder(parent, provider.getLayoutId());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BaseNode item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }

    /** Without an OnItemClickListener, a row click goes to the row's provider. */
    @Override
    protected void onItemClick(@NonNull BaseViewHolder holder, @NonNull View view, int position) {
        if (getOnItemClickListener() != null) {
            super.onItemClick(holder, view, position);
        } else {
            providers.get(holder.getItemViewType()).onClick(holder, view, getData().get(position), position);
        }
    }
}
