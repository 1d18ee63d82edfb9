/*
 * Holds balance as a double and validBalance as a long, both read-only.
 */
package com.garneto.app1.baselib.data.live.data.entity;

public class BtBalance {
    private double balance;
    private long validBalance;

    public double getBalance() {
        return balance;
    }

    public long getValidBalance() {
        return validBalance;
    }
}
