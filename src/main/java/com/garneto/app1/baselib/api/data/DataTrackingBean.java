package com.garneto.app1.baselib.api.data;

import java.util.List;

public class DataTrackingBean {
    private List filterList;
    private String filterTitle;
    private boolean open;

    public List getFilterList() {
        return filterList;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
