package com.garneto.app1.common.thirdparty.paysdk;

/**
 * The signed Alipay order string the server prepared (payInfo, or orderInfo on the wallet page).
 */
public class AliPayBean extends PayBean {

    private String payInfo;
    private String orderInfo;

    public String getPayInfo() {
        return payInfo != null ? payInfo : orderInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
