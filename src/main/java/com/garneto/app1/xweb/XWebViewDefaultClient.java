/*
 * A WebViewClient whose two shouldInterceptRequest overloads first ask XWebViewCacheSDK for a
 * response. When the answer is null, each overload falls back to the default loading. The URL
 * overload skips the lookup for a null or empty URL, and the request overload skips it for a null
 * request. Each call logs which overload ran.
 */
package com.garneto.app1.xweb;

import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garneto.app1.xweb.util.XWebLog;

public class XWebViewDefaultClient extends WebViewClient {

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        XWebLog.log("----shouldInterceptRequest---111-");
        if (!TextUtils.isEmpty(url)) {
            WebResourceResponse response = XWebViewCacheSDK.interceptUrl(url);
            if (response != null) {
                return response;
            }
        }
        // The default implementation returns null, so the WebView fetches the URL normally.
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        XWebLog.log("----shouldInterceptRequest---222-");
        if (request != null) {
            WebResourceResponse response = XWebViewCacheSDK.interceptRequest(request);
            if (response != null) {
                return response;
            }
        }
        // Same fallback as the URL overload: a null response makes the WebView load the request
        // itself.
        return super.shouldInterceptRequest(view, request);
    }
}
