/*
 * Wraps the order in a result object, so callers go through getResult, which is null when no
 * result is set, before reading any field. The inner bean holds every value as text.
 */
package com.garneto.app1.user.data;

/**
 * A queried recharge order. Amounts are in cents; createTime is in milliseconds.
 */
public class OrderEntity {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String payOrderId;
        private String channelId;
        /**
         * Text even though it is in cents, so a caller has to parse it before any arithmetic.
         */
        private String amount;
        private String status;
        private String body;
        private String qpLogo;
        /**
         * Milliseconds as text; parse it as a long, not an int.
         */
        private String createTime;
        /**
         * The channel's pay parameters as JSON text.
         */
        private String param1;

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public String getBody() {
            return body;
        }

        public String getQpLogo() {
            return qpLogo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getParam1() {
            return param1;
        }
    }
}
