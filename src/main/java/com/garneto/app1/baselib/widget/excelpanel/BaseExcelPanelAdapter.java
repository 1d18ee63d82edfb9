package com.garneto.app1.baselib.widget.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The data and views of an ExcelPanel: T are the column titles along the top, L the row titles
 * down the left, M the cells. Subclasses make and fill the views of each part.
 */
public abstract class BaseExcelPanelAdapter<T, L, M> {

    private List<T> topData = new ArrayList<>();
    private List<L> leftData = new ArrayList<>();
    private List<List<M>> majorData = new ArrayList<>();
    private ExcelPanel panel;

    /**
     * The context is the subclasses' own, for their views.
     */
    public BaseExcelPanelAdapter(Context context) {
    }

    void attach(ExcelPanel panel) {
        this.panel = panel;
    }

    /**
     * Replaces the table; null parts count as empty.
     */
    public void setAllData(List<L> left, List<T> top, List<List<M>> major) {
        leftData = left == null ? new ArrayList<>() : left;
        topData = top == null ? new ArrayList<>() : top;
        majorData = major == null ? new ArrayList<>() : major;
        if (panel != null) {
            panel.rebuild();
        }
    }

    /**
     * Redraws the table from the adapter's data.
     */
    public void notifyDataSetChanged() {
        if (panel != null) {
            panel.rebuild();
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void notifyAllDataChanged() {
        notifyDataSetChanged();
    }

    public void refreshLeft() {
        notifyDataSetChanged();
    }

    public void refreshTop() {
        notifyDataSetChanged();
    }

    public void refreshMajor() {
        notifyDataSetChanged();
    }

    /**
     * The panel has no loading header or footer, so there is nothing to turn off.
     */
    public void disableHeader() {
    }

    public void disableFooter() {
    }

    public void resetHeader() {
    }

    public void resetFooter() {
    }

    /**
     * Rows are striped: every second row (1, 3, ...) is drawn in the other colour.
     */
    public boolean isAlternateRow(int row) {
        return row % 2 == 1;
    }

    public boolean isHighlightRow(int row) {
        return isAlternateRow(row);
    }

    public int getTopCount() {
        return topData.size();
    }

    public int getLeftCount() {
        return leftData.size();
    }

    public T getTopItem(int col) {
        return col < topData.size() ? topData.get(col) : null;
    }

    public L getLeftItem(int row) {
        return row < leftData.size() ? leftData.get(row) : null;
    }

    public M getMajorItem(int row, int col) {
        if (row >= majorData.size() || majorData.get(row) == null || col >= majorData.get(row).size()) {
            return null;
        }
        return majorData.get(row).get(col);
    }

    public abstract View onCreateTopLeftView();

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int col);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int row);

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int col);
}
