package com.garneto.app1.common.widget.textview;

/**
 * Keeps an ExpandableTextView's expanded or collapsed state with the item it shows, so recycled
 * rows show each item as the user left it.
 */
public interface ExpandableStatusFix {

    StatusType getStatus();

    void setStatus(StatusType status);
}
