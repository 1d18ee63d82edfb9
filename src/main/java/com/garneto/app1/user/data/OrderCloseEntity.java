package com.garneto.app1.user.data;

/**
 * Answer to marking an order as paying or closing it; retCode is "SUCCESS" when done.
 */
public class OrderCloseEntity {
    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
