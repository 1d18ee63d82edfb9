/*
 * Builds TitleInfo objects for anchor live rooms by pairing a display title with an icon resource
 * chosen from a game code string, and offers a fixed title for basketball.
 */
package com.garneto.app1.baselib.utils.utils;

import androidx.annotation.DrawableRes;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.live.data.entity.TitleInfo;

public class AnchorTitleBuilder {


    /**
     * A null room name becomes empty, so the title is just the suffix; for example, null gives
     * "直播" and "Arena" gives "Arena直播".
     */
    public static TitleInfo buildTitle(String anchorRoomName, String anchorGame) {
        String roomName = anchorRoomName == null ? "" : anchorRoomName;
        String title = roomName + "直播";
        // The third TitleInfo argument is always an empty string in this builder.
        return new TitleInfo(title, getTypeIconRes(anchorGame), "");
    }

    public static TitleInfo buildBasketballTitle() {
        return new TitleInfo("篮球直播", R.drawable.k_ad, "");
    }

    /**
     * Codes are compared as exact strings, so "01" or " 1" fall through to the default icon, as do
     * null and any unlisted code; code "2" shares its icon with buildBasketballTitle.
     */
    @DrawableRes
    public static int getTypeIconRes(String anchorGame) {
        if ("1".equals(anchorGame)) {
            return R.drawable.k_ai;
        } else if ("2".equals(anchorGame)) {
            return R.drawable.k_ad;
        } else if ("5".equals(anchorGame)) {
            return R.drawable.k_8x;
        } else if ("3".equals(anchorGame)) {
            return R.drawable.k_ab;
        } else if ("7".equals(anchorGame)) {
            return R.drawable.e_1y;
        } else if ("14".equals(anchorGame)) {
            return R.drawable.e_3h;
        } else {
            return R.drawable.k_8n;
        }
    }

}
