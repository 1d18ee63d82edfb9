/*
 * Plain data holder for a flag and a name; until they are set, auth reads false and realName reads
 * null.
 */
package com.garneto.app1.common.data.bean;

/**
 * Whether the user has passed real-name authentication.
 */
public class CheckAuthRes {

    private boolean auth;
    private String realName;

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
