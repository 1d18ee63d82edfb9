/*
 * Computes the spacing around each cell of a RecyclerView grid. Each child's adapter position is
 * turned into a row and a column by dividing by spanCount, with every item treated as filling one
 * cell. Cells on the outer edges of the grid get the outer margins, and interior sides get the
 * between-cell gaps. getItemOffsets calls four position predicates, and each one reads the child's
 * layout position again. Values can come from the constructors or from the chainable setters.
 */
package com.garneto.app1.baselib.base.recycler.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridItemCustomDecoration
 * 网格布局自定义间距
 */
public class GridItemCustomDecoration extends RecyclerView.ItemDecoration {

    /**
     * Must be positive, because every predicate divides by it or takes a remainder with it, and
     * zero would throw ArithmeticException.
     */
    private int spanCount;// 列数
    /**
     * Goes on the bottom of one row and on the top of the next, so rows end up twice this apart: 8
     * gives a 16-pixel gap.
     */
    private int midHeight;// 中间竖直间距
    /**
     * Goes on both facing sides of neighbouring cells, so columns end up twice this apart.
     */
    private int midWidth;// 中间水平间距

    private int topMargin;// 上边距
    private int bottomMargin;// 下边距
    private int startMargin;// 左边
    private int endMargin;// 右边

    public GridItemCustomDecoration(int spanCount, int midHeight, int midWidth, int topMargin, int bottomMargin, int startMargin, int endMargin) {
        this.spanCount = spanCount;
        this.midHeight = midHeight;
        this.midWidth = midWidth;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.startMargin = startMargin;
        this.endMargin = endMargin;
    }

    /**
     * Every margin and gap stays 0, so all offsets are zero until the setters are used.
     */
    public GridItemCustomDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * The second argument here is the shared top and bottom margin, which comes before the mid
     * values, unlike in the seven-argument constructor.
     */
    public GridItemCustomDecoration(int spanCount, int topBottomMargin, int midHeight, int midWidth, int startEndMargin) {
        this.spanCount = spanCount;
        this.midHeight = midHeight;
        this.midWidth = midWidth;
        this.topMargin = topBottomMargin;
        this.bottomMargin = topBottomMargin;
        this.startMargin = startEndMargin;
        this.endMargin = startEndMargin;
    }

    // 是否第一列
    private boolean isFirstColumn(RecyclerView parent, View view) {
        // With spanCount 3, positions 0, 3 and 6 give remainder 0 and count as the first column.
        int position = parent.getChildLayoutPosition(view);
        //  % 取余数
        return position % spanCount == 0;
    }

    // 是否最后一列
    private boolean isLastColumn(RecyclerView parent, View view) {
        // With spanCount 3, positions 2, 5 and 8 give remainder 2 and count as the last column.
        int position = parent.getChildLayoutPosition(view);
        // spancount = 3  0 1 2
        return position % spanCount == spanCount - 1;
    }

    // 是否第一行
    private boolean isFirstRow(RecyclerView parent, View view) {
        int position = parent.getChildLayoutPosition(view);
        // Only positions 0 to spanCount-1 are in the first row.
        return position < spanCount;
    }

    // 是否最后一行
    private boolean isLastRow(RecyclerView parent, View view) {
        int position = parent.getChildLayoutPosition(view);
        // 行 = 当前position / 列数
        int row = position / spanCount;
        // With 7 items and spanCount 3, the last row is (7-1)/3 = 2, so only position 6 matches.
        int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // 最后一行 = (总数 - 1) / 列数
        return ((itemCount - 1) / spanCount == row);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Start and end margins are written to physical left and right, so right-to-left layouts
        // are not mirrored.
        if (isFirstRow(parent, view)) {
            outRect.top = topMargin;
        } else {
            outRect.top = midHeight;
        }
        if (isFirstColumn(parent, view)) {
            outRect.left = startMargin;
        } else {
            outRect.left = midWidth;
        }
        if (isLastColumn(parent, view)) {
            outRect.right = endMargin;
        } else {
            outRect.right = midWidth;
        }
        if (isLastRow(parent, view)) {
            outRect.bottom = bottomMargin;
        } else {
            outRect.bottom = midHeight;
        }
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getEndMargin() {
        return endMargin;
    }

    public int getMidHeight() {
        return midHeight;
    }

    public int getMidWidth() {
        return midWidth;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getStartMargin() {
        return startMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    /**
     * Every setter returns this so calls can be chained.
     */
    public GridItemCustomDecoration setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    public GridItemCustomDecoration setEndMargin(int endMargin) {
        this.endMargin = endMargin;
        return this;
    }

    public GridItemCustomDecoration setMidHeight(int midHeight) {
        this.midHeight = midHeight;
        return this;
    }

    public GridItemCustomDecoration setMidWidth(int midWidth) {
        this.midWidth = midWidth;
        return this;
    }

    public GridItemCustomDecoration setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public GridItemCustomDecoration setStartEndMargin(int startEndMargin) {
        this.startMargin = startEndMargin;
        this.endMargin = startEndMargin;
        return this;
    }

    public GridItemCustomDecoration setStartMargin(int startMargin) {
        this.startMargin = startMargin;
        return this;
    }

    public GridItemCustomDecoration setTopBottomMargin(int topBottomMargin) {
        this.topMargin = topBottomMargin;
        this.bottomMargin = topBottomMargin;
        return this;
    }

    public GridItemCustomDecoration setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }
}
