package com.garneto.app1.common.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Hosts one share started by ShareUtil.startShare: it runs the pending share, hands the platform's
 * answer to ShareUtil and closes once the user comes back.
 */
public class _ShareActivity extends Activity {
    private boolean firstResume = true;

    public static Intent newIntent(Context context, int requestCode, int platform) {
        Intent intent = new Intent(context, _ShareActivity.class);
        intent.putExtra("share_activity_request", requestCode);
        intent.putExtra("share_activity_platform", platform);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareUtil.doShare(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The second resume is the return from the platform app.
        if (firstResume) {
            firstResume = false;
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ShareUtil.handleResult(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareUtil.handleResult(data);
        finish();
    }
}
