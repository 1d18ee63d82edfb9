/*
 * Converts dp to whole pixels by multiplying by the display density and rounding half up. The
 * overloads without a context use the system resources' metrics; the context overload uses the
 * context's.
 */
package com.garneto.app1.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display metrics.
 */
public class DpUtil {

    public static int dp2px(float dp) {
        // For example, 10.3 dp at density 2.75 is 28.325; adding 0.5 gives 28.825, truncated to
        // 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(int dp) {
        return dp2px((float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
