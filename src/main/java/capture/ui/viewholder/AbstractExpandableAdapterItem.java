/*
 * Adds expand and collapse to a row bound to an ExpandableListItem. bindData records the row
 * position and entity, and toggle reads the entity's expanded flag to pick expand or collapse.
 * Each of those turns the arrow through updateArrow, then reports the recorded position to the
 * listener given to setListener. Without a listener nothing happens, and this class never changes
 * the expanded flag itself.
 */
package capture.ui.viewholder;

import androidx.annotation.CallSuper;

import capture.ui.ExpandableListItem;

/**
 * 子项的抽象类，实现基本展开和折叠
 */
public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem {
    private ParentListItemExpandCollapseListener listener;
    /**
     * Stays -1 until bindData runs, so the listener only gets a real position after binding.
     */
    private int position = -1;
    private ExpandableListItem entity;

    /**
     * 更新指示器
     */
    public abstract void updateArrow(boolean morph);

    /**
     * Subclasses must call this so that toggle uses the row now shown.
     */
    @CallSuper
    @Override
    public void bindData(Object model, int posOri) {
        this.position = posOri;
        if (model instanceof ExpandableListItem) {
            entity = (ExpandableListItem) model;
        }
    }

    /**
     * 收起
     */
    protected void collapse() {
        if (listener != null) {
            updateArrow(false);
            listener.onParentListItemCollapsed(position);
        }
    }

    /**
     * 展开
     */
    protected void expand() {
        if (listener != null) {
            updateArrow(true);
            listener.onParentListItemExpanded(position);
        }
    }

    /**
     * 展开或者收起子项，自动识别
     */
    protected void toggle() {
        // A null entity, or one with no sub-items, is not toggled, so clicks on rows without
        // children do nothing.
        if (entity == null || entity.getSubItems() == null || entity.getSubItems().isEmpty()) {
            return;
        }
        if (!getEntity().isExpanded()) {
            expand();
        } else {
            collapse();
        }
    }

    public ExpandableListItem getEntity() {
        return entity;
    }

    /**
     * 设置监听器
     */
    public void setListener(ParentListItemExpandCollapseListener listener) {
        this.listener = listener;
    }

    public interface ParentListItemExpandCollapseListener {
        /**
         * 展开列表项
         *
         * @param position position of the item to expand
         */
        void onParentListItemExpanded(int position);

        /**
         * 折叠列表项
         *
         * @param position position of the item to collapse
         */
        void onParentListItemCollapsed(int position);
    }
}
