/*
 * Groups two HistoryFirstBean summaries, all and cur, with three value strings; every getter
 * returns its field unchanged, so any part missing from the data comes back null.
 */
package com.garneto.app1.baselib.api.entity;

import java.io.Serializable;

public class HistoryTPResBean implements Serializable{

    /**
     * all and cur are independent references; setting one leaves the other untouched, and either
     * may be null.
     */
    private HistoryFirstBean all;
    private HistoryFirstBean cur;
    private String value0;
    private String value0ForType1;
    private String value0ForType2;

    public HistoryFirstBean getAll() {
        return all;
    }

    public HistoryFirstBean getCur() {
        return cur;
    }

    public String getValue0() {
        return value0;
    }

    public String getValue0ForType1() {
        return value0ForType1;
    }

    public String getValue0ForType2() {
        return value0ForType2;
    }

    public void setAll(HistoryFirstBean all) {
        this.all = all;
    }

    public void setCur(HistoryFirstBean cur) {
        this.cur = cur;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }
}
