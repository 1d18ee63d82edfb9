/*
 * Hosts one third-party login round trip for LoginUtil. When the platform extra is 0, onCreate
 * passes its own launch Intent straight to onLoginResult; otherwise it calls LoginUtil.login with
 * this activity. A later onActivityResult forwards its data the same way and closes the screen.
 * finish returns LoginUtil's stored Intent, when there is one, as an OK result.
 */
package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class ThirdLoginActivity extends Activity {

    private int loginPlatform;

    @Override
    public void finish() {
        if (LoginUtil.getInstance().getIntent() != null) {
            setResult(Activity.RESULT_OK, LoginUtil.getInstance().getIntent());
        }
        super.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The value is -1 when the extra is absent, which skips the switch and starts a login.
        loginPlatform = intent.getIntExtra("login_activity_platform", -1);
        switch (loginPlatform) {
            case 0: {
                //第三方登录
                LoginUtil.getInstance().onLoginResult(intent, loginPlatform);
                finish();
                return;
            }
        }
        LoginUtil.getInstance().login(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LoginUtil.getInstance().onLoginResult(data, loginPlatform);
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (LoginUtil.getInstance().getIntent() != null) {
            finish();
        }
    }
}
