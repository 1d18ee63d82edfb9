/*
 * Converts between dp, px and sp using the metrics of the application context from AppContext, and
 * reads the screen size. It can also pin an activity's font scale to 1. The class cannot be
 * instantiated, and dp2px and dpToPxAlias only call dpToPx.
 */
package com.garneto.app1.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.garneto.app1.common.baseapp.AppContext;

/**
 * 尺寸相关工具类
 *
 */

public class DisplayUtil {

    private DisplayUtil() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int dpToPx(float dp) {
        DisplayMetrics metrics = AppContext.getContext().getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28. CommondUtil.dpToPx truncates instead.
        return (int) ((dp * metrics.density) + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDp(float px) {
        DisplayMetrics metrics = AppContext.getContext().getResources().getDisplayMetrics();
        return (int) ((px / metrics.density) + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        final float scale = AppContext.getContext().getResources()
                .getDisplayMetrics().scaledDensity;
        // sp conversions use scaledDensity, which carries the font scale, so they can differ from
        // the dp conversions.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int spToPx(float spValue) {
        final float fontScale = AppContext.getContext().getResources()
                .getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }



    public static void resetFontScale(final Activity activity) {
        final Configuration configuration = activity.getResources().getConfiguration();
        // Sets the font scale to 1 and scaledDensity to density, then pushes both into the
        // activity's resources so sp sizes render like dp. The Configuration object returned by
        // getConfiguration is modified directly.
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        activity.getResources().updateConfiguration(configuration, metrics);
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Width of the default display as reported by getMetrics for the given context.
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int dpToPxAlias(float dp) {
        return dpToPx(dp);
    }

    static class RemoveOnFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        View view;
        @Override
        public void onGlobalLayout() {
            // Unregisters itself on the first global layout callback. view must be set before the
            // listener is added.
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
