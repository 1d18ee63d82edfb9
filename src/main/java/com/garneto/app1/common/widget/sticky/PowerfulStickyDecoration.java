/*
 * Draws group headers for a RecyclerView, where a group is a run of adjacent rows that the
 * PowerGroupListener gives the same name. getItemOffsets reserves groupHeight pixels above each
 * group's first row. onDrawOver paints the listener's header view into that gap. In sticky mode it
 * also draws the top group's header pinned at the top of the list. Header views can be cached by
 * adapter position, and the Builder sets all options before the decoration is added.
 */
package com.garneto.app1.common.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;

/**
 * Puts a header view above the first row of each group, and keeps the header of the top group
 * stuck to the top of the list until the next group's header pushes it away.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    /**
     * Header views keyed by the adapter position of a group's first row; after the data changes, a
     * position keeps its old view until clearCache runs.
     */
    private final SparseArray<View> cache = new SparseArray<>();
    /**
     * Colour 0, set in the constructor, means drawGroup fills no background behind the header.
     */
    private final Paint backgroundPaint = new Paint();
    private int groupHeight = 120;
    private boolean cacheEnable = true;
    private boolean sticky = true;
    private int groupTextColor;

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
        backgroundPaint.setColor(0);
    }

    public void clearCache() {
        cache.clear();
    }

    /**
     * A negative position has no row and yields null; a null group name becomes the empty string,
     * so rows without a name form groups like any other.
     */
    private String nameAt(int position) {
        if (position < 0) {
            return null;
        }
        String name = listener.getGroupName(position);
        return name == null ? "" : name;
    }

    private boolean isFirstInGroup(int position) {
        // Position 0 short-circuits, so nameAt is never asked for -1 here; equal names that are
        // not adjacent still make two separate groups.
        return position == 0 || !nameAt(position).equals(nameAt(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    private View groupView(int position, RecyclerView parent) {
        View view = cacheEnable ? cache.get(position) : null;
        if (view == null) {
            view = listener.getGroupView(position);
            if (view == null) {
                return null;
            }
            // The header view never joins a window, so it is measured exactly to the list's inner
            // width and groupHeight and laid out at the origin by hand; without this it would have
            // no size to draw at.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, groupHeight);
            if (cacheEnable) {
                cache.put(position, view);
            }
        }
        return view;
    }

    private void drawGroup(Canvas canvas, RecyclerView parent, int position, int bottom) {
        View view = groupView(position, parent);
        int left = parent.getPaddingLeft();
        int top = bottom - groupHeight;
        if (backgroundPaint.getColor() != 0) {
            canvas.drawRect(left, top, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
        }
        if (view != null) {
            canvas.save();
            canvas.translate(left, top);
            view.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // the top row's own header is the sticky one below, drawn once
            if (position != RecyclerView.NO_POSITION && isFirstInGroup(position) && !(sticky && i == 0)) {
                drawGroup(canvas, parent, position, child.getTop());
            }
        }
        if (!sticky || count == 0) {
            return;
        }
        int topPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // the top group's header sticks, pushed up by the next group's header
        String name = nameAt(topPosition);
        // With groupHeight 120: if the top row starts a group and its top is at 300, bottom is 300
        // and the header sits in its own gap at 180..300; once that top scrolls to 50, or when the
        // top row is mid-group, bottom is 120 and the header is pinned at 0..120.
        int bottom = Math.max(groupHeight, isFirstInGroup(topPosition) ? parent.getChildAt(0).getTop() : 0);
        for (int i = 1; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isFirstInGroup(position) && !name.equals(nameAt(position))) {
                // The next group's header spans top-120..top of its row; with that row's top at
                // 200 the pinned bottom becomes min(120, 80) = 80, so the sticky header draws at
                // -40..80 and the two never overlap.
                bottom = Math.min(bottom, child.getTop() - groupHeight);
                break;
            }
        }
        drawGroup(canvas, parent, firstOfGroup(topPosition), bottom);
    }

    /**
     * Walks back one row at a time while the name matches, so the cost grows with how far the top
     * row sits into its group.
     */
    private int firstOfGroup(int position) {
        String name = nameAt(position);
        while (position > 0 && name.equals(nameAt(position - 1))) {
            position--;
        }
        return position;
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public static Builder create(PowerGroupListener listener) {
            return init(listener);
        }

        public static Builder from(PowerGroupListener listener) {
            return init(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.backgroundPaint.setColor(color);
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.groupTextColor = color;
            return this;
        }

        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        public Builder setCacheEnabled(boolean enable) {
            return setCacheEnable(enable);
        }

        /**
         * false: headers scroll away with their rows instead of sticking to the top.
         */
        public Builder setOverlay(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
