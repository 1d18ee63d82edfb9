/*
 * Wraps whichever IAuth AuthFactory builds for a platform type and forwards handleIntent, login
 * and getPlatformType to it. If the factory returns null for an unrecognised type, login and
 * handleIntent do nothing and getPlatformType returns -1, so callers can detect that case.
 */
package com.garneto.app1.common.thirdparty.thirdAuth;

import android.app.Activity;
import android.content.Intent;

import com.garneto.app1.common.thirdparty.thirdAuth.platform.AuthFactory;
import com.garneto.app1.common.thirdparty.thirdAuth.platform.IAuth;

public class AuthProvider implements IAuth {
    private IAuth delegate;

    private AuthProvider() {

    }

    @Override
    public void handleIntent(Intent intent) {
        if (null != delegate) {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public int getPlatformType() {
        return null != delegate ? delegate.getPlatformType() : -1;
    }

    @Override
    public void login() {
        if (null != delegate) delegate.login();
    }

    public AuthProvider(Activity activity, int platformType, AuthListener authListener) {
        delegate = AuthFactory.create(activity, platformType, authListener);
    }
}
