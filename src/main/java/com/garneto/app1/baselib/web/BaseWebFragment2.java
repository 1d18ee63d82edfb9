/*
 * Hosts a web page inside a fragment whose subclass supplies the WebView, the progress bar and the
 * refresh layout. onCreate reads the URL, title, back flag and JS type from the arguments bundle.
 * initContentView turns off the refresh layout and sets up the WebView and its clients, and
 * initData loads the URL. The WebViewClient and WebChromeClient pass page start, page finish and
 * URL overrides to protected hooks that subclasses may override. They also track the load outcome
 * in isSuccess, isError and isFinished to decide when to show an error page. Back navigation walks
 * WebView history down to the first entry, and onDetach tears the WebView down.
 */
package com.garneto.app1.baselib.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.base.fragment.BaseNavJavaFragment;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.utils.WebUtils;
import com.garneto.app1.common.utils.AndroidSpUtils;
import com.garneto.app1.common.utils.NetWorkUtils;

public abstract class BaseWebFragment2 extends BaseNavJavaFragment {
    /**
     * Filled in init from the int-array extra under KEY_WEB_JS_TYPE; it is null when the arguments
     * hold no int array under that key.
     */
    protected int[] typeJsList = null;
    /**
     * Read in init from the same key as a single int; it stays -1 when no int is stored there.
     */
    protected int typeJs = -1;
    private String mWebUrl = null;
    private String mWebTitle = null;
    private Intent mIntent;
    /**
     * Load-state flags: onReceivedError sets isError and each finish clears it, isSuccess records
     * a finish with no error before it, and isFinished drops to false when a page starts.
     */
    private boolean isSuccess = false;
    private boolean isError = false;
    private boolean isFinished = false;
    private View statusView;

    /**
     * Posts to the UI thread, so it may be called from any thread. It steps back only when there
     * is history, the current page is not the first entry and KEY_WEB_BACK allows it; otherwise it
     * finishes the activity.
     */
    public void back() {
        getPageActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getWebView().canGoBack() && !isOriginalUrl() && isCanBack()) {
                    getWebView().goBack();
                } else {
                    getPageActivity().finish();
                }
            }
        });
    }

    /**
     * Shows an error page and returns false when there is no network or no URL was passed; loadUrl
     * and onReload both check this before touching the WebView.
     */
    private boolean checkEnableLoad() {
        if (!NetWorkUtils.isNetworkConnected()) {
            showPageError(getString(R.string.k_5));
            return false;
        }
        if (TextUtils.isEmpty(mWebUrl)) {
            showPageError(getString(R.string.k_6));
            return false;
        }
        return true;
    }

    protected boolean isUseSonic() {
        return AndroidSpUtils.isSonicEnabled();
    }

    /**
     * Called once from initWebView, after JavaScript is enabled and KEY_WEB_LOAD_URL_TIME is
     * stored in the intent; subclasses register their JavaScript interfaces here.
     */
    protected void addWebJsInteract(Intent intent, WebView webView) {
    }

    /**
     * Only initWebView and onPageFinished check this for null; every other caller expects a live
     * WebView from initContentView until onDetach.
     */
    abstract WebView getWebView();

    abstract ProgressBar getProgressBar();

    abstract SmartRefreshLayout getSmartRefreshLayout();

    /**
     * 重新加载当前的Url
     */
    protected void onReload() {
        if (checkEnableLoad()) {
            // Shows the progress bar again, because onProgressChanged hid it at 100 percent.
            if (isProgressBarLoading()) {
                setVisible(getProgressBar());
            }
            getWebView().reload();
        }
    }

    /**
     * 当前页面是否为历史记录中的第一个Url
     *
     * @return 是否为原始的Url
     */
    protected boolean isOriginalUrl() {
        // Compares the URL of history entry 0 with the URL of the current entry, so a later page
        // with the same URL as the first one also counts as original and stops back navigation
        // there.
        return getWebView().copyBackForwardList().getItemAtIndex(0).getUrl().equals(getWebView().copyBackForwardList().getCurrentItem().getUrl());
    }

    protected boolean isCleanCache() {
        return false;
    }

    protected void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The default start hook shows the base loading view only when the progress bar is turned
        // off, so the two indicators never show together.
        if (!isProgressBarLoading()) {
            showPageLoading();
        }
    }

    protected void onPageFinished(WebView webView, String url) {
        if (getWebView() != null) {
            // Switches the WebView to a hardware layer once a page has finished, then hides the
            // loading view.
            getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        hidePageLoading();
    }

    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Returning false lets the WebView load the URL itself; subclasses return true to handle
        // the URL on their own.
        return false;
    }

    protected boolean isCanBack() {
        // Defaults to true when the caller set no KEY_WEB_BACK.
        return mIntent.getBooleanExtra("KEY_WEB_BACK", true);
    }

    protected boolean isProgressBarLoading() {
        return true;
    }

    @Override
    public boolean isShowToolBar() {
        // Both the toolbar and the status bar spacer in initData follow KEY_WEB_SHOW_BACK, which
        // defaults to true.
        return mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true);
    }

    @Override
    protected int getRightImageResource() {
        return 0;
    }

    protected void onShowFileChooser(ValueCallback<Uri> uploadFile) {

    }

    /**
     * Receives the callback from the chrome client, which has already returned true, so by the
     * WebChromeClient contract the override is the one that delivers a result through
     * valueCallback.
     */
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback) {
    }

    /**
     * 获取webTitle
     */
    protected String getWebTitle() {
        return mWebTitle;
    }

    @Override
    protected void onBackClick() {
        // Unlike back(), the toolbar button finishes the activity at once and ignores WebView
        // history.
        getPageActivity().finish();
    }

    private Intent getIntent(Bundle bundle) {
        // Wraps the fragment arguments in an Intent so that the usual extra getters work; a null
        // bundle gives an empty intent, so every read falls back to its default.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 获取Url
     */
    @Override
    protected String getWebUrl() {
        return mWebUrl;
    }

    private void init() {
        // Turns on remote WebView debugging only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mIntent = getIntent(getArguments());
        mWebUrl = mIntent.getStringExtra("KEY_WEB_URL");
        mWebTitle = mIntent.getStringExtra("KEY_WEB_TITLE");
        typeJsList = mIntent.getIntArrayExtra("KEY_WEB_JS_TYPE");
        typeJs = mIntent.getIntExtra("KEY_WEB_JS_TYPE", -1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // init runs before super.onCreate, so mIntent, the URL and the title are already set for
        // anything the base class reads while it creates the fragment.
        init();
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
        getWebView().resumeTimers();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onPause() {
        getWebView().pauseTimers();
        super.onPause();
    }

    @Override
    public void onDetach() {
        WebView parent = getWebView();
        // Takes the WebView out of its parent before destroying it, since WebView.destroy is meant
        // to be called only after the view has left the view hierarchy.
        ViewParent vp = parent.getParent();
        if (vp != null && vp instanceof ViewGroup) {
            ((ViewGroup) vp).removeView(parent);
        }
        parent.stopLoading();
        parent.getSettings().setJavaScriptEnabled(false);
        parent.removeAllViews();
        parent.destroy();
        super.onDetach();
    }

    @Override
    public void initContentView() {
        // Every SmartRefreshLayout feature is switched off, so the layout only wraps the WebView
        // and offers no pull-to-refresh or load-more.
        ViewUtils.helper.setVisible(getProgressBar(), isProgressBarLoading());
        getSmartRefreshLayout().setEnablePureScrollMode_2(false);
        getSmartRefreshLayout().setEnableOverScrollDrag_2(false);
        getSmartRefreshLayout().setEnableRefresh_2(false);
        getSmartRefreshLayout().setEnableNestedScroll(false);
        getSmartRefreshLayout().setEnableLoadMore_2(false);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        final WebView mWebView = getWebView();
        if (mWebView == null) {
            return;
        }
        mWebView.setLongClickable(true);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page's own title is used only when no title was passed under KEY_WEB_TITLE.
                if (!TextUtils.isEmpty(view.getTitle()) && TextUtils.isEmpty(mWebTitle)) {
                    setPageTitle(view.getTitle());
                }
                // A finish counts as a success only if no error arrived since the last finish;
                // isError is then reset for the next load.
                if (!isError) {
                    isSuccess = true;
                }
                isError = false;
                isFinished = true;
                BaseWebFragment2.this.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                BaseWebFragment2.this.onPageStarted(view, url, bitmap);
                // Cleared after the hook runs, so an error during this load sees an unfinished
                // page.
                isFinished = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isError = true;
                // Errors that come after a successful finish are ignored. Otherwise the load is
                // marked as failed, and the offline error page is shown when there is no network.
                if (!isFinished || !isSuccess) {
                    isSuccess = false;
                    if (!NetWorkUtils.isNetworkConnected()) {
                        showPageError(getString(R.string.k_s));
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Passes only the request's URL string to the protected hook.
                return BaseWebFragment2.this.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mWebTitle)) {
                    setPageTitle(title);
                    // Below Android M, a title that contains 404, 500 or Error is taken as a
                    // failed load, and the error page is shown with an empty message.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                            showPageError("");
                        }
                    }
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants the requested resources only when the origin has the same scheme and host
                // as the loaded URL, compared ignoring case; every other origin is denied.
                if (isWebUrlOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (isProgressBarLoading()) {
                    getProgressBar().setProgress(newProgress);
                    // The bar hides at 100 percent, and onReload shows it again.
                    if (newProgress >= 100) {
                        ViewUtils.helper.hide(getProgressBar());
                    }
                }
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                BaseWebFragment2.this.onShowFileChooser(webView, filePathCallback);
                // Returning true tells the WebView the request has been taken over by the
                // two-argument onShowFileChooser hook.
                return true;
            }
        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // The hardware back key uses the same three conditions as back(), but when
                        // they fail it returns false rather than finishing, which leaves the key
                        // to the activity.
                        if (mWebView.canGoBack() && !isOriginalUrl() && isCanBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Remove the legacy searchBoxJavaBridge_ interface.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");

        // Stores the setup time in the intent just before addWebJsInteract, so the hook can read
        // it.
        mIntent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis());
        addWebJsInteract(mIntent, mWebView);


        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        // Follows the page's viewport meta tag but does not zoom out to show the whole page width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(false);


        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setSupportMultipleWindows(true);

        // Runs after the settings above, so anything WebUtils sets replaces those values.
        WebUtils.configureWebSettings(mWebSettings);
        // Compatibility mode lets some insecure content load inside HTTPS pages.
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptCookie(true);
    }


    @Override
    public void initData() {
        loadUrl(mWebUrl);
        setPageTitle(mWebTitle);
        // When KEY_WEB_SHOW_BACK is false the toolbar is hidden; statusView is then set up with
        // setStatusBarHeight and made visible.
        if (!mIntent.getBooleanExtra("KEY_WEB_SHOW_BACK", true)) {
            statusView = findView(R.id.statusView);
            setStatusBarHeight(statusView, true);
            setVisible(statusView);
        }
    }

    public void loadUrl(String url) {
        // The check reads mWebUrl from the arguments, not the url passed here, to decide whether a
        // URL exists.
        if (checkEnableLoad()) {
            getWebView().loadUrl(url);
        }
    }

    private boolean isWebUrlOrigin(Uri origin) {
        // Example: an origin with scheme https and host Foo.Bar matches an mWebUrl with HTTPS and
        // foo.bar, since both parts are compared ignoring case; a different scheme or a subdomain
        // fails, and ports and paths are not compared.
        if (origin == null || TextUtils.isEmpty(mWebUrl)) {
            return false;
        }
        Uri webUri = Uri.parse(mWebUrl);
        String scheme = origin.getScheme();
        return scheme != null && scheme.equalsIgnoreCase(webUri.getScheme())
                && TextUtils.equals(origin.getHost() == null ? null : origin.getHost().toLowerCase(),
                webUri.getHost() == null ? null : webUri.getHost().toLowerCase());
    }

}
