/*
 * Item decoration that spaces a RecyclerView grid evenly. getItemOffsets derives each item's
 * column from its position and splits the spacing between left and right, so every column loses
 * the same total width.
 */
package com.garneto.app1.main.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * @param spanCount   网格 列数
     * @param spacing     间距 px值
     * @param includeEdge 外边边缘 item与边缘是否存在间距
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // When the adapter position is unknown, the layout position is used instead. If both are
        // unknown, the offsets stay untouched.
        if (position == RecyclerView.NO_POSITION) {
            position = parent.getChildLayoutPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
        }
        // 取模 余数 0 1 2 3 0 1 2 3
        int column = position % spanCount;
        // 边格部分
        if (includeEdge) {
            // Example with spanCount 3, spacing 30: column 0 gets left 30 / right 10, column 1
            // gets 20/20, and column 2 gets 10/30. Each inner gap sums to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            // edge里面有间距时 顶部第一行 top = spacing
            if (position < spanCount) {
                outRect.top = spacing;
            }
            // 底部 bottom = spacing
            outRect.bottom = spacing;
        } else {
            // Example with spanCount 3, spacing 30: column 0 gets left 0 / right 20, column 1 gets
            // 10/10, and column 2 gets 20/0. Inner gaps still sum to 30, and integer division
            // drops any remainder.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
