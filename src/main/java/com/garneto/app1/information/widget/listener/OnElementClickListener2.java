package com.garneto.app1.information.widget.listener;

import java.util.List;

/**
 * A tap on an element (such as a picture) inside a list item: the item, the element's value
 * (its url), the element type, its position among data, and all the item's element values.
 */
public interface OnElementClickListener2<T> {
    void onElementClick(T item, String value, int type, int position, List<String> data);
}
