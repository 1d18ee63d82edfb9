/*
 * Configures RecyclerView item dragging for the drag lists: grids may move items in any direction,
 * other layouts only vertically, and swiping is off. Drags begin only when code calls
 * ItemTouchHelper.startDrag, because long-press dragging is disabled. Each move is forwarded to an
 * adapter that implements OnItemMoveListener. Holders that implement OnDragVHListener are told
 * when a drag selects them and when it ends.
 */
package com.garneto.app1.baselib.widget.drag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 拖动、滑动事件回调 Callback
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    /**
     * 设置拖动、滑动方向
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int dragFlags;
        final int swipeFlags;
        // StaggeredGridLayoutManager is checked separately because it is not a GridLayoutManager
        // subclass; either kind gets four drag directions.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 拖动时，交换 Item
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Rows of different view types never swap; returning false keeps the dragged item where it
        // is.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            OnItemMoveListener listener = (OnItemMoveListener) recyclerView.getAdapter();
            listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        }
        // True is returned even when the adapter is not an OnItemMoveListener, so ItemTouchHelper
        // counts the move as made although no data changed.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {

    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // With swiping disabled, a non-idle state here means a drag; the return to idle reaches
        // the holder through clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener itemTouchHelperViewHolder = (OnDragVHListener) viewHolder;
                itemTouchHelperViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }



    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener  itemViewHolder = (OnDragVHListener) viewHolder;
            itemViewHolder.onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
