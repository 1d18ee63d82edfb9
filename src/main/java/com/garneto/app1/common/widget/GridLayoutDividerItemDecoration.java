/*
 * Splits each gap of space pixels between the two neighbouring cells so that every column loses
 * the same width. With spanCount 3 and space 30: column 0 gets left 0 and right 20, column 1 gets
 * 10 and 10, and column 2 gets 20 and 0. Each cell gives up 20 px, and each inner gap is 30 px.
 */
package com.garneto.app1.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of spaceDp between the cells of a grid, none on the outer edges.
 */
public class GridLayoutDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridLayoutDividerItemDecoration(Context context, int spaceDp) {
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column, which leaves only the vertical gaps.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, as for a view being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
