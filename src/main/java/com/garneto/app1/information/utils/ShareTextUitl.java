/*
 * String helpers for share text: one wraps content in double quotes, and the other clips it to at
 * most six characters, falling back to a fixed app name.
 */
package com.garneto.app1.information.utils;

import android.text.TextUtils;

public class ShareTextUitl {
    /**
     * Null or empty input gives "" rather than a pair of empty quotes.
     */
    public static String wrapInQuotes(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        return "\"" + content + "\"";
    }

    public static String truncateShareText(String shareText) {
        String shareContentClipped = "示例应用";
        try {
            // For example, "ABCDEFGH" gives "ABCDEF", and null gives the fallback.
            shareContentClipped = TextUtils.isEmpty(shareText) ? "示例应用" : (shareText.length() > 6 ? shareText.substring(0, 6) : shareText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareContentClipped;
    }
}
