/*
 * Bridges a wallet web page to WalletWebActivity. init keeps the context as that activity, and
 * showTitle, exposed to page JavaScript, passes a title to it.
 */
package com.garneto.app1.user.ui.presenter;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garneto.app1.baselib.web.provider.WalletJsProvider;
import com.garneto.app1.user.ui.account.activity.WalletWebActivity;

@Route(path = "/USER/WalletJsInterface")
public class WalletJsInterface implements WalletJsProvider {

    private WalletWebActivity activity;

    @Override
    public void attachWebView(Context context, WebView webView) {
        init(context);
    }

    @Override
    public void init(Context context) {
        // A context that is not a WalletWebActivity throws ClassCastException here. The exception
        // is caught, and activity stays as it was, null on the first call, so showTitle then does
        // nothing.
        try {
            activity = (WalletWebActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void showTitle(String title) {
        if (activity != null && !activity.isFinishing()) {
            activity.showTitle(title);
        }
    }

    @Override
    public String getName() {
        return "KJPaymentJs";
    }
}
