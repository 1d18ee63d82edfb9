package com.garneto.app1.common.thirdparty.paysdk;

/**
 * Outcome of a payment; type is the channel (1 WeChat, 3 Alipay).
 */
public interface PayListener {

    void onPaySuccess(int type);

    void onPayFailed(int type, int errorCode, String errorMessage);
}
