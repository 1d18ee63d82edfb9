package com.garneto.app1.user.data;

import java.util.List;

/**
 * A page of invited users; pages is the page count.
 */
public class VisitorRecord {
    private String pages;
    private List<RecordsBean> records;

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * commiss is the commission earned, in cents.
     */
    public static class RecordsBean {
        private String mobile;
        private String createTsStr;
        private int commiss;

        public String getMobile() {
            return mobile;
        }

        public String getCreateTsStr() {
            return createTsStr;
        }

        public int getCommiss() {
            return commiss;
        }
    }
}
