/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseExpandNode (the product's renamed copy): a
 * node whose children show only while it is expanded (it starts expanded).
 */
package com.chad.library.adapternew.base.entity.node;

public abstract class BaseExpandNode extends BaseNode {

    private boolean isExpanded = true;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
