/*
 * Holds the result of a third-party login, filled through the setters and read through getters
 * that each pass their field through DefaultV.orEmpty. WechatAuth puts the same code into both
 * authCode and token.
 */
package com.garneto.app1.common.thirdparty.thirdAuth;

import com.garneto.app1.baselib.utils.DefaultV;

public class AuthInfo {
    private String userId;
    private String openId;
    private String token;
    private String authCode;

    private int type;

    public String getAuthCode() {
        return DefaultV.orEmpty(authCode);
    }

    public String getUserId() {
        return DefaultV.orEmpty(userId);
    }

    public String getOpenId() {
        return DefaultV.orEmpty(openId);
    }

    public String getToken() {
        return DefaultV.orEmpty(token);
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
