package com.garneto.app1.user.data;

/**
 * The withdrawable purse: balance, the lowest amount one may withdraw, and the pay password the
 * server reports as set ("null" or empty when none).
 */
public class PurseData {
    private String balance;
    private String wdThreshold;
    private String password;

    public String getBalance() {
        return balance;
    }

    public String getWdThreshold() {
        return wdThreshold;
    }

    public String getPassword() {
        return password;
    }
}
