/*
 * Carries three string credentials through plain getters and setters; nothing is checked, so unset
 * values stay null.
 */
package com.garneto.app1.common.data.bean;

/**
 * IM login credentials of the user.
 */
public class UserAuth {

    /**
     * rongToken is separate from the nimAccid and nimToken pair, and each is set and read on its
     * own.
     */
    private String rongToken;
    private String nimAccid;
    private String nimToken;

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getNimAccid() {
        return nimAccid;
    }

    public void setNimAccid(String nimAccid) {
        this.nimAccid = nimAccid;
    }

    public String getNimToken() {
        return nimToken;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }
}
