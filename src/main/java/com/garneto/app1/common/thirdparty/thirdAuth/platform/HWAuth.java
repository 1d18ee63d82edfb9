/*
 * Login backend that AuthFactory returns for platform type 9 and that reports 9 from
 * getPlatformType; it stores the activity and listener given to its constructor, and its
 * handleIntent and login return without calling the listener.
 */
package com.garneto.app1.common.thirdparty.thirdAuth.platform;

import android.app.Activity;
import android.content.Intent;

import com.garneto.app1.common.thirdparty.thirdAuth.AuthListener;

public class HWAuth implements IAuth {
    private AuthListener listener;

    private Activity activity;

    public HWAuth(Activity activity, AuthListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public int getPlatformType() {
        return 9;
    }

    @Override
    public void login() {

    }
}
