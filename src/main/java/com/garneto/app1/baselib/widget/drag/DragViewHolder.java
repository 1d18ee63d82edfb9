/*
 * Row holder for the drag lists that swaps its background when ItemDragHelperCallback reports a
 * drag selecting it, and sets it back when the drag ends.
 */
package com.garneto.app1.baselib.widget.drag;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;

public class DragViewHolder extends BaseViewHolder implements OnDragVHListener {

    private static int color_normal;

    public DragViewHolder(View view) {
        super(view);
    }

    @Override
    public void onItemSelected() {
        if (itemView == null){
            return;
        }
        itemView.setBackgroundResource(R.drawable.k_f2);

    }

    @Override
    public void onItemFinish() {
        if (itemView == null){
            return;
        }
        // color_normal is assigned nowhere here, so it stays 0, which as an ARGB colour is fully
        // transparent.
        itemView.setBackgroundColor(color_normal);

    }
}
