/*
 * Stand-in for the product's Matisse UIUtils (com.zhihu.matisse): dp to pixels.
 */
package com.zhihu.matisse.internal.utils;

import android.content.Context;

public final class UIUtils {

    private UIUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
