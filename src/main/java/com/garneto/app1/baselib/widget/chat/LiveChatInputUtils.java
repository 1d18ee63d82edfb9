/*
 * Maps a badge rank name to its drawable resource. Any of the five listed names picks its own
 * badge, and any other string gets the default badge.
 */
package com.garneto.app1.baselib.widget.chat;

import androidx.annotation.DrawableRes;

import com.garneto.app1.baselib.R;

public class LiveChatInputUtils {

    /**
     * badgeUrl must not be null, since a switch on a null String throws NullPointerException.
     */
    public static @DrawableRes
    int getBadgeDrawable(String badgeUrl) {
        int background = R.drawable.ic_badge_default;
        switch (badgeUrl) {
            case "皇帝":
                background = R.drawable.ic_badge_emperor;
                break;
            case "公爵":
                background = R.drawable.ic_badge_duke;
                break;
            case "骑士":
                background = R.drawable.ic_badge_knight;
                break;
            case "子爵":
                background = R.drawable.ic_badge_viscount;
                break;
            case "侯爵":
                background = R.drawable.ic_badge_marquis;
                break;
        }
        return background;
    }
}
