/*
 * Common login-backend contract: start login, handle the result intent, report platform type.
 */
package com.garneto.app1.common.thirdparty.thirdAuth.platform;

import android.content.Intent;

public interface IAuth {
    void handleIntent(Intent intent);

    int getPlatformType();

    void login();
}
