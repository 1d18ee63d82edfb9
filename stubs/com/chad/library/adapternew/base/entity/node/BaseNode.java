/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNode (the product's renamed copy): a tree
 * node shown by a BaseNodeAdapter.
 */
package com.chad.library.adapternew.base.entity.node;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseNode {

    /** The children, or null for a leaf. */
    @Nullable
    public abstract List<BaseNode> getChildNode();
}
