/*
 * Small JavaScript bridge that returns the app version code and opens a URL in a new WebActivity;
 * it keeps only a context from binding.
 */
package com.garneto.app1.baselib.web.interact;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.web.WebActivity;

/**
 * 页面相关js交互
 */
public class MainInteract implements BaseJsInterfaceProvider {
    private Context context;

    public void bindWebView(Context context, WebView webView) {
        init(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    public String getName() {
        return "MatchInteract";
    }

    /**
     * @Desc 获取版本号
     */
    @JavascriptInterface
    public String getVersionCode() {
        // The numeric version code is converted to a string for JavaScript.
        return String.valueOf(AppUtils.getVersionCode());
    }

    /**
     * url       链接
     * title     标题
     * @Desc 进入H5页面
     */
    @JavascriptInterface
    public void startWebPage(String url, String title) {
        try {
            // Passes the page title with true and 3, unlike CommonJsInterface.goNextWebActivity,
            // which passes an empty title and 0.
            WebActivity.start(context, url, title, true, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
