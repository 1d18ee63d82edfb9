/*
 * Shows one web page inside a fragment. It reads the URL, title and JavaScript bridge types from
 * the fragment arguments, sets up a WebView with page and chrome clients, and then loads the page,
 * reporting progress through the inherited loading, error and empty placeholder views. init runs
 * before super.onCreate, initView wires the views and the WebView, and initData starts the load.
 * The page client callbacks update the isLoading, isError and isSuccess flags, and onPageFinished
 * reads them to decide the final state. Subclasses change behavior through the protected hooks
 * setPageTitle, onPageStarted, onPageFinished, shouldOverrideUrlLoading and onShowFileChooser.
 */
package com.garneto.app1.common.base;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.baselib.utils.WebUtils;
import com.garneto.app1.baselib.web.interact.CommonJsInterface;
import com.garneto.app1.baselib.web.interact.MainInteract;
import com.garneto.app1.baselib.web.provider.AnchorApplyJsProvider;
import com.garneto.app1.baselib.web.provider.RegisterActivitiesJsProvider;
import com.garneto.app1.baselib.web.provider.WalletJsProvider;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.score.utils.StringUtils;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.Map;

/**
 * 基本的H5的fragment
 */
public class BaseWebFragment extends BaseRefreshFragment {

    /**
     * Fragment arguments wrapped in an Intent so extras can be read with typed getters and
     * defaults. initWebView also writes the load start time into it.
     */
    private Intent mIntent;
    protected WebView baseWebView;

    /**
     * 进度条
     */
    private ProgressBar baseWebProgressBar;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * 页面状态view
     */
    protected PlaceholderView placeholderView;

    private String mWebUrl;
    private String mWebTitle;
    /**
     * 是否成功加载
     */
    private boolean isSuccess = false;

    /**
     * Set only by a main-frame error in onReceivedError and reset at the end of onPageFinished, so
     * it affects only the load it came from.
     */
    private boolean isError = false;

    /**
     * True from onPageStarted until onPageFinished or a main-frame error.
     */
    private boolean isLoading = false;

    /**
     * Only the type 204 provider is kept in a field, so that onDetach can call its onDestroy. The
     * wallet and activities providers are local variables.
     */
    private AnchorApplyJsProvider jsProvider;
    /**
     * Bridge types from the int-array extra. When this is null or empty, the single int typeJs is
     * used instead, and -1 there means no bridge.
     */
    private int[] typeJsList = new int[0];
    private int typeJs = -1;

    /**
     * 是否使用进度条显示加载进度，默认为true
     */

    protected boolean isProgressBarLoading() {
        return true;
    }

    /**
     * 是否可以返回
     */
    protected boolean isCanBack() {
        // Defaults to true when the arguments have no such key.
        return mIntent.getBooleanExtra("KEY_WEB_BACK", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_web;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are parsed before the base onCreate, so mIntent, mWebUrl and the bridge types
        // are already set for anything that call triggers.
        init();
        super.onCreate(savedInstanceState);
    }

    private Intent getIntent(Bundle bundle) {
        // Null arguments give an empty Intent, so later getters return their defaults instead of
        // failing.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    private void init() {
        // Remote WebView debugging is turned on only for debuggable builds.
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mIntent = getIntent(getArguments());
        mWebUrl = mIntent.getStringExtra("KEY_WEB_URL");
        mWebUrl = checkDarkUrlPar(mWebUrl);
        mWebTitle = mIntent.getStringExtra("KEY_WEB_TITLE");
        typeJsList = mIntent.getIntArrayExtra("KEY_WEB_JS_TYPE");
        // The same key is read both as an array and as an int. A Bundle getter returns its default
        // (null or -1) when the stored value has the other type, so at most one of the two is set.
        typeJs = mIntent.getIntExtra("KEY_WEB_JS_TYPE", -1);
        setPageTitle(mWebTitle);
    }

    /**
     * 添加多个JS调用
     */
    private void addJavascriptInterface(WebView baseWebView) {
        // A single catch wraps the whole loop, so an exception from one bridge skips the types
        // after it but does not stop page setup.
        try {
            if (typeJsList != null && typeJsList.length > 0) {
                for (int jsType : typeJsList) {
                    addJavascriptType(jsType, baseWebView);
                }
            } else if (typeJs != -1) {
                addJavascriptType(typeJs, baseWebView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加Js调用方式
     */
    @SuppressLint("JavascriptInterface")
    private void addJavascriptType(int jsType, WebView baseWebView) {
        // Each type maps to one bridge, registered under the name the bridge object returns. Types
        // 202, 203 and any unlisted value register nothing, and providers from ARouter are
        // registered only when navigation returns non-null.
        if (jsType == 201) {
            // common Js
            CommonJsInterface jsInterface = new CommonJsInterface();
            jsInterface.attachWebViewWithOwner(mContext, baseWebView, this);
            baseWebView.addJavascriptInterface(jsInterface, jsInterface.getName());
        } else if (jsType == 204) {
            // anchor apply Js
            jsProvider = (AnchorApplyJsProvider) ARouter.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation();
            if (jsProvider != null) {
                jsProvider.attachWebView(mContext, baseWebView);
                baseWebView.addJavascriptInterface(jsProvider, jsProvider.getName());
            }
        } else if (jsType == 202) {
            // 不注册接口
        } else if (jsType == 205) {
            MainInteract mainInteract = new MainInteract();
            mainInteract.bindWebView(mContext, baseWebView);
            baseWebView.addJavascriptInterface(mainInteract, mainInteract.getName());
        } else if (jsType == 203) {
            // 不注册接口
        } else if (jsType == 206) {
            // 钱包 Js
            WalletJsProvider jsProvider = (WalletJsProvider) ARouter.getInstance().build("/USER/WalletJsInterface").navigation();
            if (jsProvider != null) {
                jsProvider.attachWebView(mContext, baseWebView);
                baseWebView.addJavascriptInterface(jsProvider, jsProvider.getName());
            }
        } else if (jsType == 207) {
            // 注册活动 Js
            RegisterActivitiesJsProvider jsProvider = (RegisterActivitiesJsProvider) ARouter.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation();
            if (jsProvider != null) {
                jsProvider.attachWebView(mContext, baseWebView);
                baseWebView.addJavascriptInterface(jsProvider, jsProvider.getName());
            }
        }
    }

    /**
     * 获取webView对象
     */
    public WebView getWebView() {
        return baseWebView;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        placeholderView = findView(R.id.placeholder_web);
        baseWebView = findView(R.id.baseWebView);
        baseWebProgressBar = findView(R.id.baseWebProgressBar);
        initRefreshView();
        // Pull-to-refresh and load-more are off. Reloading happens only through the retry
        // listener, initData or onReload.
        enableRefresh(false);
        enableLoadMore(false);
        if (isProgressBarLoading()) {
            setVisible(getProgressBar());
        } else {
            setGone(getProgressBar());
        }
        if (getPlaceholderView() != null) {
            // Retry reruns initData, which shows the loading view and loads mWebUrl again.
            getPlaceholderView().setPageErrorRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initData();
                }
            });
        }
        initWebView();
    }

    @Override
    protected void bindEvent() {

    }

    protected ProgressBar getProgressBar() {
        return baseWebProgressBar;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        final WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        webView.setLongClickable(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isLoading = false;
                try {
                    // Both branches hide the loading view. The only difference is that isSuccess
                    // is set when no main-frame error was seen during this load; isError is then
                    // cleared for the next load.
                    if (!isError) {
                        isSuccess = true;
                        hidePageLoading();
                    } else {
                        hidePageLoading();
                    }
                    isError = false;
                    BaseWebFragment.this.onPageFinished(view, url);
                    // Even after the page finishes, a missing network replaces it with the error
                    // view and skips the title update below.
                    if (!NetWorkUtils.isNetworkAvailable(AppContext.getContext())) {
                        if (isActive()) {
                            showPageError(getString(R.string.network_unavailable));
                        }
                        return;
                    }
                    // The document title is used only when the arguments supplied no title.
                    if (!TextUtils.isEmpty(view.getTitle()) && TextUtils.isEmpty(mWebTitle)) {
                        setPageTitle(view.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isLoading = true;
                super.onPageStarted(view, url, favicon);
                BaseWebFragment.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources such as images or scripts are ignored, so a page with
                // one broken asset can still count as loaded.
                if (!request.isForMainFrame()) {
                    return;
                }
                isError = true;
                isSuccess = false;
                isLoading = false;
                hidePageLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return BaseWebFragment.this.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the chooser is handled. The WebView then waits
                // for filePathCallback, which the subclass hook is responsible for calling.
                BaseWebFragment.this.onShowFileChooser(webView, filePathCallback);
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                //授予加载地址所在源的页面请求的全部权限
                if (isWebUrlOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                } else {
                    // Requests from other origins go to the default handler, which denies them.
                    super.onPermissionRequest(request);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (isProgressBarLoading()) {
                    getProgressBar().setProgress(newProgress);
                    // Once progress reaches 100 the bar is hidden, and it is shown again only by
                    // initView or onReload.
                    if (newProgress >= 100) {
                        ViewUtils.INSTANCE.setGone(getProgressBar());
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(mWebTitle)) {
                    setPageTitle(title);
                    //6.0以下通过标题判断错误页
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Any title containing 404, 500 or Error shows the error view with an
                        // empty message. This runs only when no title came from the arguments.
                        if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                            showPageError("");
                        }
                    }
                }
            }
        });

        webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back steps through web history unless the current entry has the same URL as
                    // the first history entry. Returning false lets the key event pass on to the
                    // host.
                    if (webView.canGoBack() && !isOriginalUrl()) {
                        webView.goBack();
                        return true;
                    }
                }
            }
            return false;
        });

        WebSettings settings = webView.getSettings();
        //java 和 js交互  实现js调用java
        settings.setJavaScriptEnabled(true);
        // Stores the load start time in the wrapped arguments Intent.
        mIntent.putExtra("KEY_WEB_LOAD_URL_TIME", System.currentTimeMillis());
        addJavascriptInterface(webView);
        // 防止远程攻击
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        //允许访问content内容
        settings.setAllowContentAccess(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //支持viewport
        settings.setUseWideViewPort(true);
        //设置是否开启H5(HTML5)，DOM Storage功能
        settings.setDomStorageEnabled(true);
        //设置是否开启数据库存储功能
        settings.setDatabaseEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(false);
        //支持多窗口弹出
        settings.setSupportMultipleWindows(true);
        // Runs after the settings above, so any value WebUtils sets overrides them.
        WebUtils.initSettings(settings);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content, such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * 暗黑模式下给链接追加theme=dark参数
     */
    private String checkDarkUrlPar(String url) {
        // Appends only when the skin manager reports the default skin active and the URL is
        // non-empty. For example, "page" becomes "page?theme=dark" and "page?a=1" becomes
        // "page?a=1&theme=dark".
        if (SkinUpdateManager.getInstance().isDefaultSkinActive() && !StringUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url += "&theme=dark";
            } else {
                url += "?theme=dark";
            }
        }
        return url;
    }

    private boolean isWebUrlOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(mWebUrl)) {
            return false;
        }
        Uri webUri = Uri.parse(mWebUrl);
        String host = webUri.getHost();
        String scheme = webUri.getScheme();
        return host != null && host.equalsIgnoreCase(origin.getHost())
                && scheme != null && scheme.equalsIgnoreCase(origin.getScheme())
                && webUri.getPort() == origin.getPort();
    }

    protected String getWebTitle() {
        return mWebTitle;
    }

    protected String getWebUrl() {
        return mWebUrl;
    }

    protected boolean isOriginalUrl() {
        // Compares the URL of the first history entry with the current one, so a page that has
        // navigated back to its starting URL also counts as original.
        return TextUtils.equals(getWebView().copyBackForwardList().getItemAtIndex(0).getUrl(), getWebView().copyBackForwardList().getCurrentItem().getUrl());
    }


    protected Map<String, String> getHeaderMap() {
        return null;
    }


    /**
     * h5 界面开始加载
     */
    protected void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // When the progress bar is in use it alone shows progress; otherwise the placeholder
        // loading view is shown.
        if (!isProgressBarLoading()) {
            showPageLoading();
        }
    }

    /**
     * 设置页面标题
     */
    protected void setPageTitle(String title) {

    }

    /**
     * h5 界面加载完成
     */
    protected void onPageFinished(WebView webView, String url) {
        // Subclasses that override this without calling super skip the hardware layer. The client
        // callback has already hidden the loading view by then.
        getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        hidePageLoading();
    }

    /**
     * 文件选择回调，由子类实现
     */
    protected void onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback) {

    }

    protected void onShowFileChooser(ValueCallback<Uri> filePathCallback) {

    }

    /**
     * h5 界面url加载
     */
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void initData() {
        showPageLoading();
        if (getWebView() != null) {
            getWebView().setVisibility(View.VISIBLE);
        }
        loadUrl(mWebUrl);
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The URL is stored before it is checked, so a rejected URL still becomes the one that retry
     * and onReload use.
     */
    public void loadUrl(String url) {
        this.mWebUrl = url;
        if (checkEnableLoad()) {
            getWebView().loadUrl(mWebUrl);
        }
    }

    public boolean checkEnableLoad() {
        if (!NetWorkUtils.isNetworkAvailable(getContext())) {
            showPageError(getString(R.string.network_unavailable));
            return false;
        }
        if (TextUtils.isEmpty(mWebUrl)) {
            showPageError(getString(R.string.web_url_empty));
            return false;
        }
        if (!mWebUrl.startsWith("http")) {
            showPageEmpty(getString(R.string.web_url_invalid));
            return false;
        } else {
            return true;
        }
    }

    protected void onReload() {
        if (checkEnableLoad()) {
            if (isProgressBarLoading()) {
                setVisible(getProgressBar());
            } else {
                setGone(getProgressBar());
            }
            getWebView().reload();
        } else {
            // When loading is refused, the bar is hidden so it does not stay visible over the
            // error view.
            setGone(getProgressBar());
        }
    }

    @Override
    public void onDetach() {
        // The WebView is removed from its parent, stopped and has JavaScript turned off before
        // destroy. After this, the type 204 provider is told to release itself.
        final WebView webView = getWebView();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.removeAllViews();
            webView.destroy();
        }
        if (jsProvider != null) {
            jsProvider.onDestroy();
        }
        super.onDetach();
    }
}
