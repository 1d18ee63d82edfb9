/*
 * Keeps the answer to a placed order flat, with payParams as raw text and the web pay page nested
 * in data. PayParamsBean holds six of the WeChat values as text and has no packageValue, unlike
 * the bean of OrderPayParamsEntity. Nothing in this class fills it from payParams.
 */
package com.garneto.app1.user.data;

/**
 * A placed recharge order. retCode is "SUCCESS" when placed; payParams holds the channel's pay
 * parameters as text, and data the pay page of the web channels.
 */
public class RechargeEntity {
    private String retCode;
    private String retMsg;
    private String payOrderId;
    /**
     * Raw text, not a PayParamsBean; turning it into one is left to the caller.
     */
    private String payParams;
    private DataBean data;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayParams() {
        return payParams;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Two spellings of the page address, each with its own getter. Either one can be null, and
         * the class does not merge them.
         */
        private String pay_url;
        private String payUrl;

        public String getPay_url() {
            return pay_url;
        }

        public String getPayUrl() {
            return payUrl;
        }
    }

    public static class PayParamsBean {
        private String appId;
        private String partnerId;
        private String prepayId;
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
