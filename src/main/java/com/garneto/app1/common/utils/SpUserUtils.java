/*
 * Lazily created single instance that stores the login token under one SpUtil key.
 */
package com.garneto.app1.common.utils;

/**
 * Holds the signed-in user's token; kept in SpUtil so it survives restarts.
 */
public class SpUserUtils {

    private static final String KEY_TOKEN = "SP_USER_TOKEN";
    private static volatile SpUserUtils instance;

    public static SpUserUtils getInstance() {
        if (instance == null) {
            synchronized (SpUserUtils.class) {
                if (instance == null) {
                    instance = new SpUserUtils();
                }
            }
        }
        return instance;
    }

    public void setToken(String token) {
        // A null token is stored as "", so getToken gives "" both when no token was ever saved and
        // after it is cleared.
        SpUtil.putString(KEY_TOKEN, token == null ? "" : token);
    }

    public String getToken() {
        return SpUtil.getString(KEY_TOKEN, "");
    }
}
