/*
 * Lays out a set of picture cells in a grid and loads each cell's thumbnail through one loader
 * shared by every grid. setAdapter builds one clickable cell per picture, nine at most, and marks
 * the images as pending. onMeasure picks the column count and square cell size from the cell count
 * and the width. onLayout places the cells row by row with those values, and on the first layout
 * after setAdapter, or whenever the bounds change, asks the loader for each thumbnail at cell
 * size.
 */
package com.garneto.app1.common.widget.multiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to nine pictures in rows of three (one picture alone shows wider). With more than nine, the
 * last cell shows how many there are in all. Pictures load through the ImageLoader set for the
 * app.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;
    /**
     * Static, so it is set once for all grids; if it is null during the layout pass that follows
     * setAdapter, that pass loads nothing and still clears imagesPending.
     */
    private static ImageLoader imageLoader;
    private final int spacing;
    private NineGridViewClickAdapter adapter;
    private int cellSize;
    private int columns;
    private boolean imagesPending;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp gap between cells and between rows, in pixels; e.g. 6 px at density 2.
        spacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        if (infos == null || infos.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        imagesPending = true;
        int shown = Math.min(infos.size(), MAX_COUNT);
        for (int i = 0; i < shown; i++) {
            NineGridViewWrapper cell = new NineGridViewWrapper(getContext());
            int index = i;
            // Reads the adapter field at tap time and passes the cell's position in the list.
            cell.setOnClickListener(v -> this.adapter.onImageItemClick(index));
            if (i == shown - 1 && infos.size() > MAX_COUNT) {
                // Applies only to the ninth cell, and only when there are more than nine pictures;
                // e.g. 12 pictures gives setMoreNum(3, 12).
                cell.setMoreNum(infos.size() - MAX_COUNT, infos.size());
            }
            addView(cell);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // One picture takes one column, four pictures form a 2×2 square, and any other count uses
        // three columns.
        columns = count == 1 ? 1 : count == 4 ? 2 : COLUMNS;
        // e.g. width 300 px and spacing 3: cellSize = (300 − 6) / 3 = 98, even when there are only
        // two columns; a single picture is 200 px wide.
        cellSize = count == 1 ? width * 2 / 3 : (width - spacing * (COLUMNS - 1)) / COLUMNS;
        // Ceiling division: 4 cells in 2 columns give 2 rows, and 7 cells in 3 columns give 3
        // rows.
        int rows = count == 0 ? 0 : (count + columns - 1) / columns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY));
        }
        int height = rows * cellSize + Math.max(0, rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cellSize + spacing);
            int top = getPaddingTop() + (i / columns) * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
            // Cells are cast to ImageView; the children were built from this same list, so index i
            // is within it.
            if (imageLoader != null && infos != null && (changed || imagesPending)) {
                imageLoader.displayImage(getContext(), (ImageView) child, infos.get(i).thumbnailUrl, cellSize, cellSize);
            }
        }
        imagesPending = false;
    }

    /**
     * Loads a picture into a cell.
     */
    public interface ImageLoader {
        void displayImage(Context context, ImageView imageView, String url, int width, int height);

        Bitmap getBitmap(String path);
    }
}
