/*
 * Callbacks from MatchDragAdapter rows: onPress for an edit-mode touch held past 100 ms,
 * onLongPress outside edit mode.
 */
package com.garneto.app1.baselib.widget.drag;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnDragAdapterListener {

    /**
     * 拖动按下
     */
    void onPress(BaseViewHolder helper, int pos);



    /**
     * 拖动长按
     */
    void onLongPress(BaseViewHolder helper, int pos);
}
