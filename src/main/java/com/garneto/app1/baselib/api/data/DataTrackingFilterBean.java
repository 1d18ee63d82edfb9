/*
 * One option in a filter group: its description text and whether it is selected, both changeable
 * through setters.
 */
package com.garneto.app1.baselib.api.data;

public class DataTrackingFilterBean {
    private boolean select;
    private String filterDesc;

    /**
     * Leaves select false and filterDesc null.
     */
    public DataTrackingFilterBean() {
    }

    public DataTrackingFilterBean(boolean select, String filterDesc) {
        this.select = select;
        this.filterDesc = filterDesc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getFilterDesc() {
        return filterDesc;
    }

    public void setFilterDesc(String filterDesc) {
        this.filterDesc = filterDesc;
    }
}
