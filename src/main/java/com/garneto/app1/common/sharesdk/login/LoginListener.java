package com.garneto.app1.common.sharesdk.login;

/**
 * Third-party login callback; LoginUtil reports code 213 for every failure.
 */
public interface LoginListener {

    void onLoginFailed(int code, String msg);
}
