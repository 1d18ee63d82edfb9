/*
 * Builds a table whose title row and title column stay in place while the cells scroll, using
 * plain nested layouts rather than a RecyclerView. The top part is a corner view next to a title
 * row that scrolls sideways. Below it is a vertical ScrollView holding the title column beside a
 * block of cell rows that also scrolls sideways. setAdapter installs the corner and calls rebuild,
 * which creates and binds every title and cell at once. Two scroll listeners keep the title row
 * and the cells at the same horizontal offset.
 */
package com.garneto.app1.baselib.widget.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A table with its title row and title column fixed: the cells scroll under the titles in both
 * directions, and the title row follows the cells sideways.
 */
public class ExcelPanel extends LinearLayout {

    /**
     * Holds the adapter's corner view; it is emptied and refilled on each setAdapter call.
     */
    private final FrameLayout topLeft;
    private final HorizontalScrollView topScroll;
    private final LinearLayout topRow;
    private final LinearLayout leftColumn;
    private final HorizontalScrollView cellScroll;
    /**
     * Holds one horizontal LinearLayout per data row, stacked vertically. Columns line up only if
     * each cell is as wide as the title view above it, because nothing here sizes them together.
     */
    private final LinearLayout cellRows;
    private BaseExcelPanelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        topLeft = new FrameLayout(context);
        topScroll = new HorizontalScrollView(context);
        topScroll.setHorizontalScrollBarEnabled(false);
        topRow = new LinearLayout(context);
        topScroll.addView(topRow);
        header.addView(topLeft);
        // Zero width with weight 1 makes the title scroller take all the width the corner leaves.
        header.addView(topScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);

        ScrollView body = new ScrollView(context);
        LinearLayout bodyRow = new LinearLayout(context);
        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        cellScroll = new HorizontalScrollView(context);
        cellScroll.setHorizontalScrollBarEnabled(false);
        cellRows = new LinearLayout(context);
        cellRows.setOrientation(VERTICAL);
        cellScroll.addView(cellRows);
        bodyRow.addView(leftColumn);
        bodyRow.addView(cellScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        body.addView(bodyRow);
        // Only the body takes the leftover height, so the header stays fixed while the body
        // scrolls. The title column and the cell block share one ScrollView, so they always move
        // up and down together.
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // Each scroller copies its x offset to the other. The echo stops because scrollTo to the
        // offset a view already has raises no scroll change.
        cellScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> topScroll.scrollTo(x, 0));
        topScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> cellScroll.scrollTo(x, 0));
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        // The old corner is removed first, so repeated setAdapter calls don't stack corners. A
        // null corner leaves the cell empty.
        topLeft.removeAllViews();
        View corner = adapter.onCreateTopLeftView();
        if (corner != null) {
            topLeft.addView(corner);
        }
        rebuild();
    }

    /**
     * Makes the views of the titles and cells anew from the adapter's data.
     */
    void rebuild() {
        // All three containers are emptied before the adapter is checked, so with no adapter the
        // panel ends up blank rather than showing stale views.
        topRow.removeAllViews();
        leftColumn.removeAllViews();
        cellRows.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int col = 0; col < adapter.getTopCount(); col++) {
            // View type 0 is always asked for, and every holder is new, with no recycling. A
            // 20-row by 10-column table therefore makes 10 title holders, 20 left holders and 200
            // cell holders on each rebuild.
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(topRow, 0);
            adapter.onBindTopViewHolder(holder, col);
            topRow.addView(holder.itemView);
        }
        for (int row = 0; row < adapter.getLeftCount(); row++) {
            RecyclerView.ViewHolder left = adapter.onCreateLeftViewHolder(leftColumn, 0);
            adapter.onBindLeftViewHolder(left, row);
            leftColumn.addView(left.itemView);
            // One new row layout per data row. Its cells come in title order, so cell (row, col)
            // sits under title col as long as getTopCount gives the same number for every row.
            LinearLayout cells = new LinearLayout(getContext());
            for (int col = 0; col < adapter.getTopCount(); col++) {
                RecyclerView.ViewHolder cell = adapter.onCreateCellViewHolder(cells, 0);
                adapter.onBindCellViewHolder(cell, row, col);
                cells.addView(cell.itemView);
            }
            cellRows.addView(cells);
        }
    }
}
