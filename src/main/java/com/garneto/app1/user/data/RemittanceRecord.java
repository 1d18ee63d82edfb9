package com.garneto.app1.user.data;

import java.util.List;

/**
 * A page of withdraw records; pages is the page count.
 */
public class RemittanceRecord {
    private String pages;
    private List<RecordsBean> records;

    public String getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * money is in cents; status is 0 waiting, 1 accepted, 2 done.
     */
    public static class RecordsBean {
        private String account;
        private String createTime;
        private int money;
        private int status;

        public String getAccount() {
            return account;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
