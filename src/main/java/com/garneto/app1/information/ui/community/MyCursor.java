/*
 * Read-only cursor over rows of strings held in memory, with fixed columns for id, display name,
 * MIME type, size and duration. fillWindow copies a page of at most ten rows from allRows into
 * windowRows and records where that page starts. onMove then picks the current row from that page,
 * and the getters read from it.
 */
package com.garneto.app1.information.ui.community;

import android.database.AbstractCursor;
import android.database.CursorWindow;

import java.util.ArrayList;

public class MyCursor extends AbstractCursor {
    // 每一列的名字
    private String[] columnNames = {
            "_id",
            "_display_name",
            "mime_type",
            "_size",
            "duration"};
    // 记录行数
    private int count = 0;

    private int mark = 0;
    private int position = 0;
    // 当前页的开始坐标
    private int windowStart = 0;
    // 每次刷新窗口显示多少条数据
    private final int pageSize = 10;
    // 总行数据
    private ArrayList<ArrayList<String>> allRows = new ArrayList<>();
    // 当前页要显示的行数据
    private ArrayList<ArrayList<String>> windowRows = null;
    // 当前行
    private ArrayList<String> currentRow = null;

    public MyCursor() {
    }

    @Override
    public void fillWindow(int position, CursorWindow window) {
        // Positions outside 0..count-1 leave the window untouched, so every call returns here
        // while count is zero.
        if (position < 0 || position >= count) {
            return;
        }
        // The page starts one row before the requested position, except at row 0, so the row just
        // above it is also in the window.
        if (position > 0) {
            position--;
        }
        // 确定能显示的数据的开始的坐标
        windowStart = position;
        int pos = 0;
        // 显示数据的条数
        if (count - position < pageSize) {
            pos = count - position;
        } else {
            pos = pageSize;
        }
        // 获取能够显示的全部数据
        if (windowRows == null) {
            windowRows = new ArrayList<ArrayList<String>>();
        } else {
            // The list is reused across calls, so the previous page is cleared before it is
            // refilled.
            windowRows.clear();
        }
        for (int i = 0; i < pos; i++) {
            windowRows.add(allRows.get(position + i));
        }
        // 用父类的方法进行填充
        super.fillWindow(position, window);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public String[] getColumnNames() {
        return columnNames;
    }

    @Override
    public String getString(int column) {
        // With no current row this returns the four-letter text "null", not a null reference.
        if (currentRow == null) {
            return "null";
        }
        return currentRow.get(column);
    }

    @Override
    public int getInt(int column) {
        String string = getString(column);
        try {
            // Non-numeric text parses to 0, including the "null" returned for a missing row.
            return Integer.valueOf(string);
        } catch (NumberFormatException e) {
            return 0;
        } catch (ClassCastException e) {
            if (string instanceof CharSequence) {
                try {
                    return Integer.valueOf(string.toString());
                } catch (NumberFormatException e1) {
                    return 0;
                }
            }
            return 0;
        }
    }

    @Override
    public short getShort(int column) {
        return 0;
    }

    @Override
    public long getLong(int column) {
        return 0;
    }

    @Override
    public float getFloat(int column) {
        return 0;
    }

    @Override
    public double getDouble(int column) {
        return 0;
    }

    @Override
    public boolean isNull(int column) {
        return false;
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        // A move outside 0..count-1 clears the current row, so later getString calls give "null".
        if (newPosition < 0 || newPosition >= getCount()) {
            currentRow = null;
            return false;
        }
        // relativePosition indexes into the page built by fillWindow, which must have set
        // windowRows first. A target outside that page fails the move and keeps the previous
        // current row.
        int relativePosition = newPosition - windowStart;
        if (relativePosition < 0 || relativePosition >= windowRows.size()) {
            return false;
        }
        currentRow = windowRows.get(relativePosition);
        return super.onMove(oldPosition, newPosition);
    }

}
