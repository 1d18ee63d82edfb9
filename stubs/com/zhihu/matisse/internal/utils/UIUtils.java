/*
 * Stand-in for the product's Matisse UIUtils (com.zhihu.matisse), under the shrunk name its caller
 * uses: a = dp to pixels.
 */
package com.zhihu.matisse.internal.utils;

import android.content.Context;

public final class UIUtils {

    private UIUtils() {
    }

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
