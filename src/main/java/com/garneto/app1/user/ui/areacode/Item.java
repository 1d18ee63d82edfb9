/*
 * Generic base for list rows; each row carries one data object in a public field.
 */
package com.garneto.app1.user.ui.areacode;

public abstract class Item<T> {

    public T data;

    public Item(T data) {
        this.data = data;
    }
}
