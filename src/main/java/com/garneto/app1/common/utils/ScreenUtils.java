/*
 * Converts dp to pixels with the display density and reads screen sizes. getScreenSize goes
 * through getDisplayMetrics2, which prefers the Activity window manager's metrics and falls back
 * to a copy of the resources' metrics. getScreenHeight and getScreenWidth read the resources'
 * metrics directly.
 */
package com.garneto.app1.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;

public class ScreenUtils {

	/**
	 * 
	* 屏幕的像素密度比例
	 */
	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}


	/**
	 * dipToPixels 返回的结果是像素密度和设备相关的
	 * 
	 * @param context 上下文，为空时返回-1
	 * @param dipValue 尺寸值
	 */
	public static float dipToPixels(Context context, float dipValue) {
		if (context == null) {
			return -1;
		}
		return dipValue * getDensity(context);
	}

	/**
	 * dipToPixels 的四舍五入取整结果
	 * @param dipValue
	 *            ：尺寸值，该类型可以是任意类型尺寸
	 * @param context
	 *            ：上下文
	 * */
	public static int dipToPixelsInt(Context context, float dipValue) {
		// Adding 0.5 before truncating rounds the value: 10 dp at density 2.75 is 27.5, plus 0.5
		// gives 28. A null context gives -1 plus 0.5, which truncates to 0.
		return (int) (dipToPixels(context, dipValue) + 0.5F);
	}


	/**
	 * 提供服务上下文取得手机屏幕属性
	 * 
	 * @return [screenWidth,screenHeight]
	 */
	public static int[] getScreenSize(Context context) {
		int[] ret = new int[2];
		DisplayMetrics dm = getDisplayMetrics2(context);
		ret[0] = dm.widthPixels;
		ret[1] = dm.heightPixels;
		return ret;
	}

	/**
	 * 提供服务上下文取得手机屏幕属性
	 */
	public static DisplayMetrics getDisplayMetrics2(Context context) {
		Activity activity;
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else if (context instanceof ContextWrapper) {// 这里增加对ContextWrapper提供activity获取
			Context baseContext = ((ContextWrapper) context).getBaseContext();
			// A wrapper whose base is not an Activity, such as the Application, gets a copy of the
			// resources' metrics, so the caller can change it without touching the shared object.
			if (!(baseContext instanceof Activity)) {
				DisplayMetrics metrics = new DisplayMetrics();
				metrics.setTo(context.getResources().getDisplayMetrics());
				return metrics;
			}
			activity = (Activity) baseContext;
		} else {
			activity = (Activity) context;
		}
		DisplayMetrics dm = new DisplayMetrics();
		// Reads the default display's metrics from the Activity's window manager into a fresh
		// object.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
}
