/*
 * Carries one remaining amount, kept as a String, read-only here.
 */
package com.garneto.app1.baselib.data.live;

public class GiftPointLive {
    private String leftAmount;

    public String getLeftAmount() {
        return leftAmount;
    }
}
