/*
 * Gives grid items equal spacing: it splits column spacing between neighbours so each column's
 * total inset matches, and adds row spacing above every item below the first row.
 */
package com.garneto.app1.material.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
           private int mSpanCount; // 每行显示item数
           private int mRowSpacing;
           private int mColumnSpacing;

           public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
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

                  // With 2 columns and spacing 16, column 0 gets left 0 and right 8, and column 1
                  // gets left 8 and right 0. The gap between them is 16 and each column loses 8.
                  // The integer division rounds down, so odd splits may differ by a pixel.
                  outRect.left = column * mColumnSpacing / mSpanCount;
                   outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;

                   // Positions below the span count form the first row and get no top gap. The row
                   // test counts positions, so it assumes one span per item.
                   if (parent.getChildAdapterPosition(view) >= mSpanCount) {
                           outRect.top = mRowSpacing;
                   }
           }
}
