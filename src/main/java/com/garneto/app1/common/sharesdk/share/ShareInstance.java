/*
 * Contract for a share platform. Three share methods report through a ShareListener, handleResult
 * takes the platform's reply intent, isInstalled checks for the app and recycle releases it. The
 * platform code passed to each share method lets one implementation choose a target.
 */
package com.garneto.app1.common.sharesdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * One share platform, created by ShareUtil for the chosen platform code.
 */
public interface ShareInstance {

    void shareText(int platform, String text, Activity activity, ShareListener listener);

    void shareMedia(int platform, String title, String targetUrl, String summary, ShareImageObject shareImageObject, Activity activity, ShareListener listener);

    void shareImage(int platform, ShareImageObject shareImageObject, Activity activity, ShareListener listener);

    void handleResult(Intent data);

    boolean isInstalled(Context context);

    void recycle();
}
