/*
 * A chrome client whose only override, onJsBeforeUnload, returns the WebChromeClient default
 * result.
 */
package com.garneto.app1.xweb;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class XWebChromeDefaultClient extends WebChromeClient {

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }
}
