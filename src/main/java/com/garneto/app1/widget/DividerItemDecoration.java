/*
 * Reserves gaps around the rows of a RecyclerView and paints them as filled bars. getItemOffsets
 * asks hasTopGap whether a row gets space above it, and adds space below the last row only. onDraw
 * asks the same question for each attached child and paints a rect into exactly that space, so the
 * two stay in step. The setters return this for chaining and change only flags read on the next
 * layout and draw.
 */
package com.garneto.app1.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of one colour and height between the rows of a vertical list, inset by left and right
 * margins. Optionally also above the first row and below the last; rows before startPosition get
 * none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int marginLeft;
    private final int marginRight;
    private final int startPosition;
    private boolean drawFirstDivider;
    private boolean drawLastDivider;
    /**
     * Defaults to true, so the last row keeps its top gap until this is turned off.
     */
    private boolean drawLastItem = true;

    public DividerItemDecoration(int color, int height, int marginLeft, int marginRight, int startPosition) {
        paint.setColor(color);
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.startPosition = startPosition;
    }

    public DividerItemDecoration setDrawFirstDivider(boolean draw) {
        drawFirstDivider = draw;
        return this;
    }

    /** A gap below the last row too. */
    public DividerItemDecoration setDrawLatDivider(boolean draw) {
        drawLastDivider = draw;
        return this;
    }

    /** A gap between the last row and the one before it. */
    public DividerItemDecoration setDrawLastItem(boolean draw) {
        drawLastItem = draw;
        return this;
    }

    /**
     * With startPosition 2 and 6 items: rows 0 and 1 get no gap, row 2 only with drawFirstDivider,
     * rows 3 and 4 always, and row 5 only with drawLastItem. When startPosition is the last row,
     * the drawFirstDivider flag wins.
     */
    private boolean hasTopGap(int position, int count) {
        if (position < startPosition) {
            return false;
        }
        if (position == startPosition) {
            return drawFirstDivider;
        }
        return position != count - 1 || drawLastItem;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A child without an adapter position gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = hasTopGap(position, count) ? height : 0;
        outRect.bottom = position == count - 1 && drawLastDivider ? height : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour value of 0 is fully transparent, so drawing is skipped while the gaps are still
        // reserved.
        if (paint.getColor() == 0) {
            return;
        }
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (hasTopGap(position, count)) {
                c.drawRect(left, child.getTop() - height, right, child.getTop(), paint);
            }
            if (position == count - 1 && drawLastDivider) {
                c.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
            }
        }
    }
}
