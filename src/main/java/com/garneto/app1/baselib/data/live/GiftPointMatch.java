/*
 * Carries one leftAmount value as text, with no setter.
 */
package com.garneto.app1.baselib.data.live;

public class GiftPointMatch {
    private String leftAmount;

    public String getLeftAmount() {
        return leftAmount;
    }
}
