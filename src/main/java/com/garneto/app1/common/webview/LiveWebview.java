/*
 * Configures a WebView for animation pages that play on their own: JavaScript and DOM storage are
 * on, media may start without a tap, and a plain WebViewClient keeps links inside this view
 * instead of handing them to a browser.
 */
package com.garneto.app1.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView for animation pages shown in a live room, such as a gift effect.
 */
public class LiveWebview extends WebView {

    public LiveWebview(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public LiveWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient());
    }

    public void loadPage(String url) {
        // A null or empty URL is ignored, leaving the current page shown.
        if (url != null && !url.isEmpty()) {
            loadUrl(url);
        }
    }
}
