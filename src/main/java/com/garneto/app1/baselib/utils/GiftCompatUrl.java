package com.garneto.app1.baselib.utils;

import android.text.TextUtils;

/**
 * Which image a gift shows: its animation when it has one, else its still image.
 */
public class GiftCompatUrl {

    public static String compat(String animationUrl, String imageUrl) {
        return TextUtils.isEmpty(animationUrl) ? imageUrl : animationUrl;
    }

    public static String selectGiftUrl(String animationUrl, String imageUrl) {
        return compat(animationUrl, imageUrl);
    }
}
