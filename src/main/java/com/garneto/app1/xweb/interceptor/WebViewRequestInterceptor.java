package com.garneto.app1.xweb.interceptor;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * Answers a page's resource requests from a cache; null lets the WebView load the resource.
 */
public interface WebViewRequestInterceptor {

    WebResourceResponse interceptRequest(WebResourceRequest request);

    WebResourceResponse interceptUrl(String url);
}
