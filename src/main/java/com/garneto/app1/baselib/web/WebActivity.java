/*
 * Starts and hosts a web page screen whose content is a WebNavFragment. All the static start
 * overloads lead into two full forms. These put the URL, title, back and toolbar flags, type and
 * right-side options into extras under the KEY_WEB_* names that BaseWebFragment2 reads. A null
 * context falls back to the application context with FLAG_ACTIVITY_NEW_TASK. When the share
 * request returns, the activity calls back into the loaded page.
 */
package com.garneto.app1.baselib.web;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garneto.app1.baselib.base.activity.BaseNavJavaActivity;
import com.garneto.app1.baselib.utils.AndroidBug5497Workaround;
import com.garneto.app1.baselib.utils.AppUtils;

import org.jetbrains.annotations.NotNull;

public class WebActivity extends BaseNavJavaActivity {


    public static void start(Context context, String webUrl, int sportType) {
        // Shortest form: empty title, toolbar hidden, back allowed, right view shown.
        start(context, webUrl, "", false, true, sportType);
    }

    public static void start(Context context, String webUrl, String pageTitle, boolean showToolbar, int type) {
        start(context, webUrl, pageTitle, showToolbar, true, type);
    }

    public static void start(Context context, String webUrl, String pageTitle, boolean showToolbar, int type, String rightText) {
        // Reaches the eight-argument form with back allowed and showRightImage true.
        start(context, webUrl, pageTitle, showToolbar, true, type, rightText);
    }

    public static void start(Context context, String webUrl, String pageTitle, boolean showToolbar, boolean canBack, int type) {
        start(context, webUrl, pageTitle, showToolbar, canBack, type, true);
    }

    public static void start(Context context, String webUrl, String pageTitle, boolean showToolbar, boolean canBack, int type, boolean showRight) {
        // KEY_WEB_SWIPE_BACK is always false, and this form sets KEY_WEB_SHOW_RIGHT_VIEW but no
        // right text.
        Context mContext = context == null ? AppUtils.getContext() : context;
        Intent intent = new Intent(mContext, WebActivity.class);
        // Without a caller context, the activity is started from the application context, which
        // needs a new task.
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_WEB_URL", webUrl);
        intent.putExtra("KEY_WEB_TITLE", pageTitle);
        intent.putExtra("KEY_WEB_BACK", canBack);
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", showToolbar);
        intent.putExtra("SPORT_TYPE", type);

        intent.putExtra("KEY_WEB_SHOW_RIGHT_VIEW", showRight);

        // Any failure to start is caught and logged, so callers get no signal.
        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context, String webUrl, String pageTitle, boolean showToolbar, boolean canBack, int type, String rightText) {
        start(context, webUrl, pageTitle, showToolbar, canBack, type, rightText, true);
    }

    /**
     * Same extras as the other full form, but with KEY_WEB_RIGHT_TEXT and KEY_WEB_Show_Right_Image
     * in place of KEY_WEB_SHOW_RIGHT_VIEW.
     */
    public static void start(Context context, String webUrl, String pageTitle, boolean showToolbar, boolean canBack, int type, String rightText, boolean showRightImage) {
        Context mContext = context == null ? AppUtils.getContext() : context;
        Intent intent = new Intent(mContext, WebActivity.class);
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_WEB_URL", webUrl);
        intent.putExtra("KEY_WEB_TITLE", pageTitle);
        intent.putExtra("KEY_WEB_BACK", canBack);
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", showToolbar);
        intent.putExtra("SPORT_TYPE", type);
        intent.putExtra("KEY_WEB_RIGHT_TEXT", rightText);
        intent.putExtra("KEY_WEB_Show_Right_Image", showRightImage);

        try {
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected boolean isOverride() {
        return false;
    }

    @Override
    protected boolean isShowToolBar() {
        // The activity shows no toolbar of its own; BaseWebFragment2 decides its toolbar from
        // KEY_WEB_SHOW_BACK.
        return false;
    }

    @Override
    protected void doAfterSetcontentView() {
        super.doAfterSetcontentView();
        // Hardware acceleration is added after the content view is set, and then
        // AndroidBug5497Workaround is given this activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
    }


    @NotNull
    @Override
    protected Fragment getContentFragment() {
        return new WebNavFragment();
    }

    @Override
    public boolean initScore() {
        // True only for SPORT_TYPE 1; a missing extra reads as 0 and gives false.
        int type = getIntent().getIntExtra("SPORT_TYPE", 0);
        return type == 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for request code 100, runs the page's shareSuccessFun through a javascript:
        // URL. The cast expects fragment to be the WebNavFragment from getContentFragment, and any
        // failure is only logged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                WebView webView = ((WebNavFragment) fragment).getWebView();
                String url;
                url = "javascript:shareSuccessFun()";
                webView.loadUrl(url);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
