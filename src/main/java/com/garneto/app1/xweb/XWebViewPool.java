/*
 * Holds two static WebView lists, a pool and a reserve, and a pool size of 3. The lists are
 * created only in the private constructor, so they stay null until it runs.
 */
package com.garneto.app1.xweb;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc WebView池
 */
public class XWebViewPool {

    // 对象池中WebView数量
    private int poolSize = 3;
    private static List<WrapperWebView> pool;
    private static List<WrapperWebView> reservePool;

    private XWebViewPool() {
        pool = new ArrayList<>();
        reservePool = new ArrayList<>();
    }
}
