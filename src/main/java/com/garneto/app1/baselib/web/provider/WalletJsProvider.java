/*
 * Declares one page-callable method, showTitle, plus attachWebView and getName, which lack
 * @JavascriptInterface and stay Java-only.
 */
package com.garneto.app1.baselib.web.provider;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.garneto.app1.baselib.web.interact.BaseJsInterfaceProvider;

public interface WalletJsProvider extends BaseJsInterfaceProvider  {

    @JavascriptInterface
    public void showTitle(String title);

    void attachWebView(Context context, WebView webView);
    public String getName();
}
