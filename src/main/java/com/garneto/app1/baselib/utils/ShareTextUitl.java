package com.garneto.app1.baselib.utils;

/**
 * Share texts; the cutting rules are those of the information module's ShareTextUitl.
 */
public class ShareTextUitl extends com.garneto.app1.information.utils.ShareTextUitl {

    public static String getShareText(String content) {
        return truncateShareText(content);
    }

    public static String formatTitle(String title) {
        return truncateShareText(title);
    }
}
