package com.garneto.app1.user.ui.account.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseWebFragment;

import java.util.HashMap;
import java.util.Map;

public class WalletWebFragment extends BaseWebFragment {

    @Override
    protected void initView() {
        super.initView();
        // With the key listener cleared, key presses get the view's default handling.
        baseWebView.setOnKeyListener(null);

    }

    @Override
    protected boolean isProgressBarLoading() {
        return false;
    }

    @Override
    protected Map<String, String> getHeaderMap() {
        Map<String, String> map = new HashMap<>();
        // Built from a fixed prefix and a constant from StringChartEncrypt; it is also sent with
        // every link followed below.
        map.put("Referer", "http://gw.dev." + StringChartEncrypt.dd);
        return map;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView webView, final String url) {
        // A null URL returns false, so the WebView handles it itself.
        if (url == null) return false;
        try {
            if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }
        } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
            if (url.startsWith("weixin://")) {
                showToastMsgLong("未安装微信");
            }
            if (url.startsWith("alipays://")) {
                showToastMsgLong("未安装支付宝");
            }
            // Returning true after the toast keeps the WebView on the current page.
            return true;
        }
        // Every other URL is loaded in this WebView with the same headers, and returning true
        // keeps the WebView from loading it again itself.
        webView.loadUrl(url, getHeaderMap());
        return true;
    }
}
