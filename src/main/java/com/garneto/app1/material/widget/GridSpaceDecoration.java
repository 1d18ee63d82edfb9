/*
 * Adds spacing around grid items. It splits the column spacing between neighbours so every column
 * gets the same total horizontal inset, and puts the row spacing above every item after the first
 * row.
 */
package com.garneto.app1.material.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount; // 每行显示item数
    private int mRowSpacing;
    private int mColumnSpacing;
    public GridSpaceDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // 列号
        int column = parent.getChildAdapterPosition(view) % mSpanCount;

        // With 3 columns and spacing 30, columns 0, 1 and 2 get left/right insets of 0/20, 10/10
        // and 20/0. Each gap is then 30, and each column loses 20.
        outRect.left = column * mColumnSpacing / mSpanCount;
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;


        // Positions below the span count form the first row, which gets no top gap. This assumes
        // every item takes a single span.
        if (parent.getChildAdapterPosition(view) >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
