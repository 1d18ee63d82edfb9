/*
 * A WebView subclass that adds nothing beyond three constructors, each passing its arguments
 * straight to WebView.
 */
package com.garneto.app1.xweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * @desc WebView包装类
 */
public class WrapperWebView extends WebView {

    public WrapperWebView(Context context) {
        super(context);
    }

    public WrapperWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapperWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
