package com.garneto.app1.baselib.widget.drag;

/**
 * Implemented by adapters. ItemDragHelperCallback calls it on each step of a drag, passing adapter
 * positions.
 */
public interface OnItemMoveListener {
    /**
     * 交换位置
     *
     * @param fromPosition 起始位置
     * @param toPosition   结束位置
     */
    void onItemMove(int fromPosition, int toPosition);
}
