/*
 * Static entry point that passes WebView requests to a WebViewRequestInterceptor and returns its
 * response. It returns null when no interceptor is set, and a null response lets the WebView load
 * the resource itself.
 */
package com.garneto.app1.xweb;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.garneto.app1.xweb.interceptor.WebViewRequestInterceptor;

public class XWebViewCacheSDK {

    /**
     * Shared by both methods; while it is null, every lookup returns null.
     */
    private static WebViewRequestInterceptor interceptor;

    /**
     * The WebResourceRequest overload of request interception exists only from Lollipop onward.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (interceptor != null) {
            return interceptor.interceptRequest(request);
        }
        return null;
    }

    public static WebResourceResponse interceptUrl(String url) {
        if (interceptor != null) {
            return interceptor.interceptUrl(url);
        }
        return null;
    }
}
