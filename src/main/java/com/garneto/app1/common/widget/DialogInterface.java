package com.garneto.app1.common.widget;

/**
 * Result of a choice dialog: the chosen item and its position, or that it was cancelled.
 */
public abstract class DialogInterface<T> {

    public abstract void onItemClick(T item, int position);

    public void onCancel() {
    }
}
