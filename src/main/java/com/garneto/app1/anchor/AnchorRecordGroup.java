/*
 * Pairs one day's date text with that day's recordings. Both stay null until set, and the list is
 * stored as given, not copied.
 */
package com.garneto.app1.anchor;

import java.util.List;

/**
 * The recordings of one day.
 */
public class AnchorRecordGroup {

    private String date;
    private List<AnchorRecordBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AnchorRecordBean> getList() {
        return list;
    }

    public void setList(List<AnchorRecordBean> list) {
        this.list = list;
    }
}
