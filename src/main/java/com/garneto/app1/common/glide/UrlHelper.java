package com.garneto.app1.common.glide;

import android.text.TextUtils;

/**
 * Decides which image addresses go through the app's own OkHttp loader (MyOkHttpUrlLoader).
 */
public class UrlHelper {

    /**
     * Network addresses (http or https) are loaded through LoaderUrl.
     */
    public static boolean isSpecialUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    public static LoaderUrl parseLoaderUrl(String url) {
        if (!isSpecialUrl(url)) {
            return null;
        }
        return new LoaderUrl(url);
    }
}
