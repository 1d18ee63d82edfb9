/*
 * Null-object share platform. Each share method reports shareFailure with the platform code in the
 * message and contacts no app. handleResult and recycle do nothing.
 */
package com.garneto.app1.common.sharesdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stands for a platform code with no share support: every share fails.
 */
public class DefaultShareInstance implements ShareInstance {

    @Override
    public void shareText(int platform, String text, Activity activity, ShareListener listener) {
        // The listener is called without a null check, so callers must pass one.
        listener.shareFailure(new Exception("unsupported platform " + platform));
    }

    @Override
    public void shareMedia(int platform, String title, String targetUrl, String summary, ShareImageObject shareImageObject, Activity activity, ShareListener listener) {
        listener.shareFailure(new Exception("unsupported platform " + platform));
    }

    @Override
    public void shareImage(int platform, ShareImageObject shareImageObject, Activity activity, ShareListener listener) {
        listener.shareFailure(new Exception("unsupported platform " + platform));
    }

    @Override
    public void handleResult(Intent data) {
    }

    @Override
    public boolean isInstalled(Context context) {
        // Always true, so an install check never blocks the call; the failure comes from the share
        // methods instead.
        return true;
    }

    @Override
    public void recycle() {
    }
}
