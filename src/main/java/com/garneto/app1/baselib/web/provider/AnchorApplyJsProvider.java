/*
 * Declares the bridge between the anchor-application web page and the app. Each method marked
 * @JavascriptInterface can be called by page script once an implementation is added to a WebView;
 * these cover navigation, back handling, the title, loading indicators, camera and album picking,
 * login and toasts. attachWebView, onDestroy and getName carry no annotation, so on current
 * Android only Java code reaches them.
 */
package com.garneto.app1.baselib.web.provider;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.garneto.app1.baselib.web.interact.BaseJsInterfaceProvider;

public interface AnchorApplyJsProvider extends BaseJsInterfaceProvider{

    /**
     *  主播申请保存参数
     * */
    @JavascriptInterface
    String getAnchorApplySaveParams();

    @JavascriptInterface
    void back();

    @JavascriptInterface
    public void forward(String url);

    @JavascriptInterface
    public void forward(String url,String extra);


    /**
     * 设置是否可以返回
     * */
    @JavascriptInterface
    void setOnBackPressed(String canGoBack);

    /**
     * 设置标题
     * */
    @JavascriptInterface
    void setPageTitle(String title);

    /**
     * 显示 loading 加载
     */
    @JavascriptInterface
    public void showPageLoading();

    /**
     * 隐藏 loading
     */
    @JavascriptInterface
    public void hidePageLoading();

    /**
     * 调用拍照
     * */
    @JavascriptInterface
    void runCamera(String errorCb);

    /**
     * 调用相册
     * */
    @JavascriptInterface
    void runAlbum(String errorCb);

    @JavascriptInterface
    public void login();

    @JavascriptInterface
    public void showToastMsgShort(String message);
    @JavascriptInterface
    public void showToastMsgLong(String message);
    @JavascriptInterface
    public void showDialogLoading();
    @JavascriptInterface
    public void hideDialogLoading();

    /**
     * Host-side only, because it lacks the annotation.
     */
    void attachWebView(Context context, WebView webView);
    void onDestroy();
    public String getName();
}
