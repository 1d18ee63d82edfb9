/*
 * Holds one server answer on recharges as three layers: this outer object wraps one page object,
 * whose records list holds one entry per recharge order, reached through getWalletFlowVOIPage and
 * then getRecords. No setter or constructor sets any field here, so every value stays as it was
 * first filled.
 */
package com.garneto.app1.user.data;

import java.util.List;

/**
 * Recharge records, paged in walletFlowVOIPage; total is the page count.
 */
public class WallRechargeData {
    private WalletFlowVOIPageBean walletFlowVOIPage;

    public WalletFlowVOIPageBean getWalletFlowVOIPage() {
        return walletFlowVOIPage;
    }

    public static class WalletFlowVOIPageBean {
        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * Every field, amount and status included, is kept as plain text; nothing here parses, checks
     * or formats it.
     */
    public static class RecordsBean {
        private String businessName;
        private String payOrderId;
        private String createTime;
        private String payType;
        private String amount;
        private String status;

        public String getBusinessName() {
            return businessName;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
