package com.garneto.app1.user.data;

/**
 * Answer to a withdraw: what is left in the purse.
 */
public class WdData {
    private String leftAmount;

    public String getLeftAmount() {
        return leftAmount;
    }
}
