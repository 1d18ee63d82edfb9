/*
 * Nests every value under payParams, so the caller checks getPayParams for null before reading any
 * of them. All seven fields are text with getters only.
 */
package com.garneto.app1.user.data;

/**
 * An order's param1 text read back: the WeChat pay parameters.
 */
public class OrderPayParamsEntity {
    private PayParamsBean payParams;

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public static class PayParamsBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Named packageValue because package is a reserved word in Java and cannot be used as a
         * field name.
         */
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
