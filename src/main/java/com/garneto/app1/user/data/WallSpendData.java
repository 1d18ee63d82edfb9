/*
 * The outer type holds no fields; only the nested WallSpendListData carries data, one spending row
 * with its flow type icon and name, time, amount and status, all as text.
 */
package com.garneto.app1.user.data;

/**
 * Wallet spending records.
 */
public class WallSpendData {

    public static class WallSpendListData {
        private String flowTypeImg;
        private String flowTypeName;
        private String createTime;
        private String amount;
        private String status;

        public String getFlowTypeImg() {
            return flowTypeImg;
        }

        public String getFlowTypeName() {
            return flowTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so it alone can be changed after the row is
         * loaded.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
