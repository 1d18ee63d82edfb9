/*
 * Builds a table of TextViews into the given container from rows of TableCell, all at once in
 * show(). The setters only store options and return this; they take effect on the next show(),
 * which setTableData calls itself. Colour options are resource ids, with 0 meaning unset; widths
 * and heights are pixels. Each cell's width comes from widthOf. When the first column is locked,
 * its cells go into a separate vertical strip outside the sideways scroll, and every other cell
 * goes into its row inside it.
 */
package com.garneto.app1.common.widget.locktableview3;

import android.content.Context;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garneto.app1.common.widget.locktableview2.CustomHorizontalScrollView;
import com.garneto.app1.common.widget.locktableview2.TableCell;

import java.util.ArrayList;

/**
 * A table shown in a container: the first row is the header, and the first column can stay in
 * place while the other columns scroll sideways. Set up with the chained setters, then show().
 */
public class LockTableView {
    private final Context context;
    private final LinearLayout container;
    private ArrayList<ArrayList<TableCell>> data;
    private boolean lockFirstColumn;
    /**
     * Only decides whether row 0 gets header colours. Row 0 scrolls sideways with the rest either
     * way.
     */
    private boolean lockFirstRow = true;
    private int firstColumnWidth;
    private int columnWidth;
    private int minRowHeight;
    private int maxRowHeight;
    /**
     * Widths by column index. They override firstColumnWidth and columnWidth, but not a width set
     * on the cell itself.
     */
    private final SparseIntArray fixedColumnWidths = new SparseIntArray();
    private int textSize = 12;
    private int headTextColor;
    private int contentTextColor;
    private int headBackgroundColor;
    private int borderColor;
    private int cellPadding;
    private String nullableString = "";

    public LockTableView(Context context, LinearLayout container, ArrayList<ArrayList<TableCell>> data) {
        this.context = context;
        this.container = container;
        this.data = data;
    }

    public LockTableView setLockFirstColumn(boolean lock) {
        lockFirstColumn = lock;
        return this;
    }

    public LockTableView setLockFirstRow(boolean lock) {
        lockFirstRow = lock;
        return this;
    }

    public LockTableView setFirstColumnWidth(int width) {
        firstColumnWidth = width;
        return this;
    }

    public LockTableView setColumnWidth(int width) {
        columnWidth = width;
        return this;
    }

    public LockTableView setMinRowHeight(int height) {
        minRowHeight = height;
        return this;
    }

    public LockTableView setMaxRowHeight(int height) {
        maxRowHeight = height;
        return this;
    }

    public LockTableView setFixedColumnWidth(int column, int width) {
        fixedColumnWidths.put(column, width);
        return this;
    }

    /** Text size in sp. */
    public LockTableView setTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public LockTableView setHeadTextColor(int colorRes) {
        headTextColor = colorRes;
        return this;
    }

    public LockTableView setContentTextColor(int colorRes) {
        contentTextColor = colorRes;
        return this;
    }

    public LockTableView setHeadBackgroundColor(int colorRes) {
        headBackgroundColor = colorRes;
        return this;
    }

    public LockTableView setCellPadding(int padding) {
        cellPadding = padding;
        return this;
    }

    /** Shown in place of an empty or missing cell text. */
    public LockTableView setNullableString(String text) {
        // null is stored as "", so setText in cell() always gets a string.
        nullableString = text == null ? "" : text;
        return this;
    }

    public LockTableView setBorderColor(int colorRes) {
        borderColor = colorRes;
        return this;
    }

    public void setTableData(ArrayList<ArrayList<TableCell>> data) {
        this.data = data;
        show();
    }

    private int color(int res) {
        // 0 stays 0 instead of being looked up as a resource.
        return res == 0 ? 0 : ContextCompat.getColor(context, res);
    }

    /**
     * Priority: the cell's own width, then the column's fixed width, then firstColumnWidth for
     * column 0, then columnWidth. Column 0 with none of the first three set and columnWidth 120
     * gives 120. A float width of 90.7 becomes 90. A result of 0 makes cell() use wrap content.
     */
    private int widthOf(int column, TableCell cell) {
        if (cell != null && cell.getWidth() > 0) {
            return (int) cell.getWidth();
        }
        int fixed = fixedColumnWidths.get(column, 0);
        if (fixed > 0) {
            return fixed;
        }
        return column == 0 && firstColumnWidth > 0 ? firstColumnWidth : columnWidth;
    }

    private TextView cell(TableCell cell, int column, boolean head) {
        TextView view = new TextView(context);
        // getDisplayText joins text and subText. A null cell, or an empty result, shows
        // nullableString.
        String text = cell == null ? null : cell.getDisplayText();
        view.setText(text == null || text.isEmpty() ? nullableString : text);
        view.setGravity(cell == null ? Gravity.CENTER : cell.getGravity());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        int textColor = head ? headTextColor : contentTextColor;
        if (textColor != 0) {
            view.setTextColor(color(textColor));
        }
        // The cell's own background wins. Otherwise header cells get headBackgroundColor and body
        // cells none.
        int background = cell != null && cell.getBackgroundColorRes() != 0 ? cell.getBackgroundColorRes() : head ? headBackgroundColor : 0;
        if (background != 0) {
            view.setBackgroundColor(color(background));
        }
        view.setPadding(cellPadding, cellPadding, cellPadding, cellPadding);
        if (minRowHeight > 0) {
            view.setMinHeight(minRowHeight);
        }
        if (maxRowHeight > 0) {
            view.setMaxHeight(maxRowHeight);
        }
        int width = widthOf(column, cell);
        // The height is fixed only when min and max are equal: 40/40 gives exactly 40px. With
        // 40/80 the cell wraps its content within setMinHeight and setMaxHeight.
        view.setLayoutParams(new LinearLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                minRowHeight > 0 && minRowHeight == maxRowHeight ? minRowHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void show() {
        // Clears first, so null or empty data leaves the container empty.
        container.removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.HORIZONTAL);
        // Painted behind the whole table, so any cell without a background shows this colour.
        if (borderColor != 0) {
            table.setBackgroundColor(color(borderColor));
        }
        LinearLayout lockedColumn = new LinearLayout(context);
        lockedColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int r = 0; r < data.size(); r++) {
            ArrayList<TableCell> rowData = data.get(r);
            boolean head = r == 0 && lockFirstRow;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // A null row adds an empty row view.
            for (int c = 0; rowData != null && c < rowData.size(); c++) {
                TextView view = cell(rowData.get(c), c, head);
                // Locked first cells are stacked in the strip, one per row in row order.
                if (c == 0 && lockFirstColumn) {
                    lockedColumn.addView(view);
                } else {
                    row.addView(view);
                }
            }
            rows.addView(row);
        }
        if (lockFirstColumn) {
            // Added before the scroll view, so the locked strip sits at the left.
            table.addView(lockedColumn);
        }
        CustomHorizontalScrollView scroll = new CustomHorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(rows);
        // Width 0 with weight 1 gives the scroll view all the width the locked strip leaves.
        table.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        container.addView(table, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
