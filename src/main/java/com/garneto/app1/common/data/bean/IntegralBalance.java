/*
 * Carries two long amounts, integral and balance, each with a plain getter and setter that do no
 * checks.
 */
package com.garneto.app1.common.data.bean;

/**
 * The user's ticket (integral) and diamond balances.
 */
public class IntegralBalance {

    /**
     * Both amounts stay zero until a setter is called.
     */
    private long integral;
    private long balance;

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
