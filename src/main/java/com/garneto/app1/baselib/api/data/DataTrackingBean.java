package com.garneto.app1.baselib.api.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter group of a data tracking panel: a title, a type, an open flag and a list of filter
 * options. Title, type and flag have setters; options are only appended.
 */
public class DataTrackingBean {
    private List<DataTrackingFilterBean> filterList;
    private String filterTitle;
    private boolean open;
    private int filterType;

    public List<DataTrackingFilterBean> getFilterList() {
        return filterList;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Creates the list on first use, so getFilterList returns null until the first addItem; adding
     * the same item twice keeps both entries.
     */
    public void addItem(DataTrackingFilterBean item) {
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        filterList.add(item);
    }
}
