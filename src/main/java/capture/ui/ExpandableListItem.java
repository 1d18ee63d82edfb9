package capture.ui;

import java.util.List;

/**
 * An item in an expandable list; the item itself holds its expanded state.
 */
public interface ExpandableListItem {
    // Returns list of subitems.
    List<?> getSubItems();

    // Whether the item is currently expanded.
    boolean isExpanded();

    // Sets the expanded state of the item.
    void setExpanded(boolean expanded);
}
