/*
 * Holds one expandable list entry: a title, its SubEntity children and an expanded flag, exposed
 * through the ExpandableListItem accessors; entries start collapsed.
 */
package capture.ui;

import capture.ui.viewholder.UISubItemVH;

import java.util.List;

public class UIItemEntity implements ExpandableListItem {
    public String title;
    public List<UISubItemVH.SubEntity> subItems;
    public boolean expanded = false;

    @Override
    public List<?> getSubItems() {
        return subItems;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
