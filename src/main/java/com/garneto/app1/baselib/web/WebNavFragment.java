/*
 * Web page fragment that binds its views from fragment_web_nav, installs the JavaScript bridges
 * its type settings ask for, and routes links, menu actions and file uploads. addWebJsInteract
 * picks the bridge types and addJavascriptType builds one bridge per type. A file request from the
 * page stores its callback in upMessageAboveL or upMessage and opens the image chooser;
 * onActivityResult hands the picked items back once and clears the field. shouldOverrideUrlLoading
 * keeps http links inside baseWebView and sends pay and apk links to other apps.
 */
package com.garneto.app1.baselib.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StatusBarUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.web.interact.CommonJsInterface;
import com.garneto.app1.baselib.web.interact.MainInteract;
import com.garneto.app1.baselib.web.provider.AnchorApplyJsProvider;
import com.garneto.app1.baselib.web.provider.RegisterActivitiesJsProvider;
import com.garneto.app1.baselib.web.provider.WalletJsProvider;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;

/**
 * The web page of WebActivity (which hands it its intent extras) and the base of other web tabs:
 * BaseWebFragment in R.layout.fragment_web_nav, with the JS bridges named by KEY_WEB_JS_TYPE, a
 * file chooser for uploads and the copy / refresh / browser / share menu. The twin of
 * WebNavFragment2, which does the same on BaseWebFragment2.
 */
public class WebNavFragment extends BaseWebFragment {

    /**
     * Request code tying the chooser started in openImageChooserActivity to its result in
     * onActivityResult; results with other request codes are passed over.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 1001;

    private ProgressBar baseWebProgressBar;
    private WebView baseWebView;
    private PlaceholderView placeholder_web;
    private View statusbar_new;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Pending upload callbacks. Each is set by one onShowFileChooser overload and cleared once its
     * result is delivered.
     */
    private ValueCallback<Uri> upMessage;
    private ValueCallback<Uri[]> upMessageAboveL;

    private void openImageChooserActivity() {
        // GET_CONTENT with CATEGORY_OPENABLE limits the picker to images that can be opened as
        // streams. It is started from the fragment, so the result comes back to this fragment's
        // onActivityResult.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 201 common, 204 anchor apply, 205 main, 206 wallet, 207 activity sign-up; 202 and 203 attach
     * nothing.
     */
    @SuppressLint("JavascriptInterface")
    private void addJavascriptType(int javascriptType, WebView webView) {
        // Each call builds a fresh bridge, binds it to this web view and registers it under the
        // name the bridge itself reports; a type not listed here attaches nothing.
        if (javascriptType == 201) {
            CommonJsInterface commonJsInterface = new CommonJsInterface();
            commonJsInterface.attachWebViewWithOwner(mContext, webView, this);
            webView.addJavascriptInterface(commonJsInterface, commonJsInterface.getName());
        } else if (javascriptType == 204) {
            // The providers for 204, 206 and 207 are fetched by ARouter path and cast to the
            // expected interface, so each path must route to a class of that type.
            AnchorApplyJsProvider provider = (AnchorApplyJsProvider) ARouter.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
            provider.attachWebView(mContext, webView);
            webView.addJavascriptInterface(provider, provider.getName());
        } else if (javascriptType == 205) {
            MainInteract mainInteract = new MainInteract();
            mainInteract.bindWebView(mContext, webView);
            webView.addJavascriptInterface(mainInteract, mainInteract.getName());
        } else if (javascriptType == 206) {
            WalletJsProvider provider = (WalletJsProvider) ARouter.getInstance().build("/USER/WalletJsInterface").navigation();
            provider.attachWebView(mContext, webView);
            webView.addJavascriptInterface(provider, provider.getName());
        } else if (javascriptType == 207) {
            RegisterActivitiesJsProvider provider = (RegisterActivitiesJsProvider) ARouter.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation();
            provider.attachWebView(mContext, webView);
            webView.addJavascriptInterface(provider, provider.getName());
        }
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void addWebJsInteract(Intent intent, WebView webView) {
        try {
            // A non-empty list wins; the single type is used only when the list is null or empty
            // and the type is not -1.
            int[] types = getTypeJsList();
            if (types != null && types.length > 0) {
                for (int type : types) {
                    addJavascriptType(type, webView);
                }
            } else if (getTypeJs() != -1) {
                addJavascriptType(getTypeJs(), webView);
            }
        } catch (Exception e) {
            // An exception is printed and ends the loop, so types after a failing one are not
            // attached, but nothing escapes this method.
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Acts only when the spacer view exists and both the toolbar and status flags are on; then
        // the spacer and the activity's status bar are both made transparent.
        if (null != statusbar_new && isShowToolBar() && isShowStatus()) {
            statusbar_new.setBackgroundColor(Color.TRANSPARENT);
            StatusBarUtils.INSTANCE.setStatusBarTransparent(getPageActivity(), true);
        }
    }

    /**
     * The base class sets the page's views up here, once the content layout is inflated.
     */
    @Override
    protected void initContentView() {
        // The fields are filled before super.initContentView, so getWebView, getProgressBar and
        // getSmartRefreshLayout already return these views if the base code calls them during that
        // call.
        baseWebProgressBar = (ProgressBar) findView(R.id.baseWebProgressBar);
        baseWebView = (WebView) findView(R.id.baseWebView);
        placeholder_web = (PlaceholderView) findView(R.id.placeholder_web);
        statusbar_new = findView(R.id.statusbar_new);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smartRefreshLayout);
        super.initContentView();
    }

    @Override
    protected int getContentResID() {
        return R.layout.fragment_web_nav;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        if (placeholder_web != null) {
            // Retry hides the loading state and runs initData again to reload the page.
            placeholder_web.setPageErrorRetryListener(v -> {
                hidePageLoading();
                initData();
            });
        }
    }

    @Override
    protected int getMenuResID() {
        return R.menu.menu_web;
    }

    @Override
    public boolean onMenuItemSelected(int itemId) {
        // Copy needs both a context and a web view, else the failure toast shows. Every item,
        // handled here or not, is also passed to super.
        if (itemId == R.id.web_copy) {
            if (null != getContext() && null != getWebView()) {
                ViewUtils.INSTANCE.copyText(getWebUrl());
                ToastUtils.show(getString(R.string.copy_success));
            } else {
                ToastUtils.show(getString(R.string.copy_failed));
            }
        } else if (itemId == R.id.web_refresh) {
            onReload();
        } else if (itemId == R.id.web_open_in_browser) {
            AppUtils.openUrl(getWebUrl());
        } else if (itemId == R.id.web_share) {
            AppUtils.shareText(getWebUrl());
        }
        return super.onMenuItemSelected(itemId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return;
        }
        // The array callback is served first; the single-Uri callback gets the result only when
        // the array callback is absent.
        if (upMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                ClipData clipData = intent.getClipData();
                // Several picks arrive in ClipData. A data string then replaces that array with
                // one Uri, so a result carrying both yields only the data string's Uri.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }
                if (intent.getDataString() != null) {
                    results = new Uri[]{Uri.parse(intent.getDataString())};
                }
            }
            // A cancelled or empty pick passes null, telling the page no file was chosen; clearing
            // the field afterwards keeps the callback from being called twice.
            upMessageAboveL.onReceiveValue(results);
            upMessageAboveL = null;
        } else if (upMessage != null) {
            // Same rule for the single-Uri callback: null unless the result is OK and carries an
            // intent.
            upMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
            upMessage = null;
        }
    }

    /**
     * WeChat pay and apk links go to the system; other http(s) links stay in this page.
     */
    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (view == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The checks run in order: a pay link first, then any link ending in .apk, then http. So
        // an https link ending in "app.apk" leaves the web view instead of loading in it.
        if (url.startsWith("weixin://wap/pay?")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // The link counts as handled even when no app takes it, so the web view does not try
            // to load the pay scheme itself.
            return true;
        } else if (url.endsWith(".apk")) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            installIntent.addCategory(Intent.CATEGORY_DEFAULT);
            installIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(installIntent);
            return true;
        } else if (url.startsWith("http")) {
            // Any link starting with http, https included, loads in this same view; returning true
            // stops the WebView from loading it a second time.
            view.loadUrl(url);
            return true;
        }
        // Other schemes are left to the web view's own handling.
        return false;
    }

    @Override
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {
        // Stored before the chooser opens; a second request before a result replaces the first
        // callback.
        upMessageAboveL = filePathCallback;
        openImageChooserActivity();
    }

    @Override
    protected void onShowFileChooser(ValueCallback<Uri> filePathCallback) {
        upMessage = filePathCallback;
        openImageChooserActivity();
    }

    @Override
    public ProgressBar getProgressBar() {
        return baseWebProgressBar;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public WebView getWebView() {
        return baseWebView;
    }
}
