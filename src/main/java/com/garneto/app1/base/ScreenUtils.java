/*
 * Reads the device's full display size in pixels through WindowManager.getRealSize, so the values
 * include the system bars and follow the current rotation. The no-argument variants use the
 * application context from AppContext. Every width overload ends in getScreenWidth(Context).
 */
package com.garneto.app1.base;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.garneto.app1.common.baseapp.AppContext;

public class ScreenUtils {
    /**
     * 获取手机屏幕的宽度
     *
     * @return 屏幕的宽度
     */
    public static int getAppScreenWidth() {
        return getScreenWidth(AppContext.getContext());
    }


    /**
     * 获取手机屏幕的高度
     *
     * @param context context
     * @return 屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // 获取屏幕的真实大小
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    /**
     * 获取手机屏幕的宽度
     *
     * @param context context
     * @return 屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Delegates directly, so the result always equals getScreenWidth(context).
     */
    public static int getAppScreenWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * Chains to getAppScreenWidth(), so it measures with the AppContext context.
     */
    public static int getScreenWidth() {
        return getAppScreenWidth();
    }
}
