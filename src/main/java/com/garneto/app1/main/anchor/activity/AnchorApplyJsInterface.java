/*
 * Bridges JavaScript running in the anchor-application web page to its hosting
 * AnchorApplyWebActivity, exposed through the provider name "anchorApplyJs". attachWebView or init
 * must run first, because every bridge method does nothing unless the activity reference is set
 * and the activity is not finishing. WebView calls @JavascriptInterface methods on a background
 * thread, so any method that touches views posts its work to the UI thread through a small private
 * helper. onDestroy clears both references, and after that every later call from the page is
 * ignored.
 */
package com.garneto.app1.main.anchor.activity;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.baselib.web.provider.AnchorApplyJsProvider;
import com.garneto.app1.common.manager.LoginManager;

import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so the instance is created through a route lookup
 * rather than constructed directly.
 */
@Route(path = "/LIVE/AnchorApplyJsInterface")
public class AnchorApplyJsInterface implements AnchorApplyJsProvider {
    private WebView webView;
    private AnchorApplyWebActivity activity;

    @Override
    public void attachWebView(Context context, WebView webView) {
        // init runs first so the activity reference is in place when the WebView is stored.
        init(context);
        this.webView = webView;
    }

    @Override
    public void init(Context context) {
        if (context != null) {
            try {
                // Any other context type throws ClassCastException, which is caught here, so
                // activity keeps its previous value and the bridge methods stay inert if it was
                // null.
                activity = (AnchorApplyWebActivity) context;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dropping both references lets the activity be collected, and it turns later calls from
        // the page into no-ops through the null checks.
        webView = null;
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public String getName() {
        return "anchorApplyJs";
    }

    @JavascriptInterface
    @Override
    public void back() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            //发送主播申请状态变更通知
            LiveEventBus.get("KEY_ANCHOR_APPLY_STATE_CHANGE", Boolean.class).post(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void forward(String url) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // The one-argument overload always opens the page with this fixed title, while the
                // two-argument version passes the caller's title through.
                WebActivity.start(activity, url, "星河赛事协议", true, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void forward(String url, String title) {
        try {
            if (activity != null && !activity.isFinishing()) {
                WebActivity.start(activity, url, title, true, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void runCamera(String type) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // The activity stores type, handles the permission prompt and later returns type
                // to the page together with the uploaded image URL.
                activity.startOpenCamera(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void runAlbum(String type) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.startOpenAlbum(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showDialogLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Dialogs must be created on the main thread, but this method runs on the
                // WebView's JavaScript thread, hence the hop through runOnUiThread.
                activity.runOnUiThread(this::showDialogLoadingOnUi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialogLoadingOnUi() {
        activity.showDialogLoading();
    }

    @JavascriptInterface
    @Override
    public void hideDialogLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(this::hideDialogLoadingOnUi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideDialogLoadingOnUi() {
        activity.hideDialogLoading();
    }

    @JavascriptInterface
    @Override
    public void showPageLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(this::showPageLoadingOnUi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void hidePageLoading() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(this::hidePageLoadingOnUi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showToastMsgShort(String message) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // The message is captured by the lambda and passed unchanged, so null or empty
                // text goes straight to the activity's toast helper.
                activity.runOnUiThread(() -> showToastMsgShortOnUi(message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void showToastMsgLong(String message) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> showToastMsgLongOnUi(message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void setPageTitle(String title) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> setPageTitleOnUi(title));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void setOnBackPressed(String callback) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // Only the function name is stored here; the activity later calls it by that name
                // when the user presses back.
                activity.runOnUiThread(() -> setOnBackPressedOnUi(callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public String getAnchorApplySaveParams() {
        // If building the JSON throws, the page receives an empty string rather than an object.
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            String token = LoginManager.getToken();
            UserInfo userInfo = LoginManager.getUserInfo();
            if (userInfo != null) {
                jsonObject.put("userId", userInfo.getUid());
                // The login manager's token takes priority, and the stored user's token is used
                // only when that one is null or empty.
                if (TextUtils.isEmpty(token)) {
                    token = userInfo.getToken();
                }
            }
            // org.json removes a key when put receives null, so with no user and no token the
            // result is "{}", and with a user but no token it holds only userId.
            jsonObject.put("token", token);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @JavascriptInterface
    @Override
    public void login() {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(this::navigateToLoginOnUi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void navigateToLoginOnUi() {
        // Request code 3000 comes back through the activity's onActivityResult.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(activity, 3000);
    }

    private void showPageLoadingOnUi() {
        activity.showPageLoading();
    }

    private void hidePageLoadingOnUi() {
        activity.hidePageLoading();
    }

    private void showToastMsgShortOnUi(String msg) {
        activity.showToastMsgShort(msg);
    }

    private void showToastMsgLongOnUi(String msg) {
        activity.showToastMsgLong(msg);
    }

    private void setPageTitleOnUi(String title) {
        activity.setPageTitle(title);
    }

    private void setOnBackPressedOnUi(String callback) {
        activity.setOnBackPressed(callback);
    }
}
