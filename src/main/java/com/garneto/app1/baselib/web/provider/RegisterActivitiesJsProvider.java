/*
 * Declares the calls a web page may make into the app: back-navigation state, opening a live room
 * or a private chat, saving a Base64 image, sharing, and reading the app token. attachWebView and
 * getName lack @JavascriptInterface, so on current Android page script cannot call them.
 */
package com.garneto.app1.baselib.web.provider;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.garneto.app1.baselib.web.interact.BaseJsInterfaceProvider;

public interface RegisterActivitiesJsProvider extends BaseJsInterfaceProvider  {

    @JavascriptInterface
    void toCanWebGoBack(int canGoBack);

    /**
     * 跳转至APP正在直播
     * */
    @JavascriptInterface
    public void toLiveDetailsActivityOnLive(String liveRoomId);

    /**
     * 跳转至APP私聊直播
     * */
    @JavascriptInterface
    public void toLiveDetailsActivityOnChat(String baseUserId);

    /**
     * 保存图片
     */
    @JavascriptInterface
    void saveImageBase64(String base64file);

    @JavascriptInterface
    public void toShareString(String sharePatameters);

    @JavascriptInterface
    public String toGetAppToken();

    void attachWebView(Context context, WebView webView);
    public String getName();
}
