package com.garneto.app1.user.data;

/**
 * The ticket a checked registration code yields, needed to finish registering.
 */
public class UserTk {
    private String registTk;

    public String getRegistTk() {
        return registTk;
    }
}
