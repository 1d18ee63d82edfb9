/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's MultiItemEntity (the product's renamed copy).
 */
package com.chad.library.adapternew.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
