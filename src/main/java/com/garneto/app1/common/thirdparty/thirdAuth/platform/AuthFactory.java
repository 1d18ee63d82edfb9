/*
 * Picks the login backend for a platform type: 9 builds HWAuth, 7 builds WechatAuth, and any other
 * value returns null, which AuthProvider checks before each forwarded call.
 */
package com.garneto.app1.common.thirdparty.thirdAuth.platform;

import android.app.Activity;

import com.garneto.app1.common.thirdparty.thirdAuth.AuthListener;

public class AuthFactory {

    public static IAuth create(Activity activity, int platformType, AuthListener authListener) {
        if (9 == platformType) {
            return new HWAuth(activity, authListener);
        } else if (7 == platformType) {
            return new WechatAuth(activity, authListener);
        } else {
            return null;
        }
    }
}
