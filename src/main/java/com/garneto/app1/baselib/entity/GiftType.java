package com.garneto.app1.baselib.entity;

/**
 * The currency a gift is paid in.
 */
public class GiftType {

    /**
     * Paid in ball tickets, the points balance.
     */
    public static final int type_qiupiao = 1;

    /**
     * Paid in ball diamonds, the money balance.
     */
    public static final int type_qiuzuan = 2;
}
