/*
 * Builds the route for the pending-anchor page: the path gets a light-theme query parameter only
 * while the skin manager reports the default skin as active, and otherwise it is returned bare.
 */
package com.garneto.app1.baselib.utils.utils;

import com.garneto.app1.skin.SkinUpdateManager;

public class AnchorConstant {
    /**
     * These four type values are public static but not final, so any code can reassign them at
     * runtime.
     */
    public static int TYPE_NONE = 0;
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;
    public static int TYPE_THREE = 3;

    public static String getPendingAnchorUrl() {
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            return "/PendingAnchor?theme=light";
        } else {
            return "/PendingAnchor";
        }
    }
}
