/*
 * Holds three long wallet amounts with plain accessors; the unit is not fixed here.
 */
package com.garneto.app1.common.data.bean;

/**
 * The user's wallet amounts.
 */
public class WalletInfo {

    /**
     * Each amount is a long, so values stay whole numbers, and each defaults to 0 when absent.
     */
    private long balance;
    private long integral;
    private long freezeBalance;

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public long getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(long freezeBalance) {
        this.freezeBalance = freezeBalance;
    }
}
