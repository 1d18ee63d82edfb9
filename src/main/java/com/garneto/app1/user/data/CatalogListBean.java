package com.garneto.app1.user.data;

import java.util.List;

/**
 * The report types a user may pick on the feedback page.
 */
public class CatalogListBean {
    private List<CatalogListItemBean> records;

    public List<CatalogListItemBean> getRecords() {
        return records;
    }

    public static class CatalogListItemBean {
        private String id;
        private String catalogName;
        /**
         * Selection on the page; the server leaves it false.
         */
        private boolean status;

        public String getId() {
            return id;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
