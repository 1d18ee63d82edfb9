package com.garneto.app1.baselib.utils;

import android.webkit.WebSettings;

/**
 * The settings every in-app web page shares.
 */
public class WebUtils {

    /**
     * Scripts, storage, wide viewport and page-fit, and the network cache when it is fresh.
     */
    public static void configureWebSettings(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public static void initSettings(WebSettings settings) {
        configureWebSettings(settings);
    }

    public static void applyWebSettings(WebSettings settings) {
        configureWebSettings(settings);
    }
}
