/*
 * Gathers stateless helpers for dp conversion, navigation bar height, count and relative-time
 * formatting through string resources, lenient int parsing, bracket-stripping splitting and float
 * clamping. None of them keep state between calls.
 */
package com.garneto.app1.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.garneto.app1.baselib.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 工具类：提供常用的转换和格式化方法
 */
public class CommondUtil {

    // dp转px
    public static int dpToPx(double dpValue) {
        // Uses the system-wide density from Resources.getSystem() and truncates the result. For
        // example, 10.5 dp at density 3.0 gives 31, and a result is never rounded up.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    // dp转px整数
    public static int dpToPxInt(int dpValue) {
        // Same truncating conversion, for whole dp values.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    private static Activity getActivity(View view) {
        Context context = view.getContext();
        // Walks the ContextWrapper chain until an Activity is found, so views built with a wrapped
        // context still resolve. A context that is not a wrapper ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // 获取导航栏高度
    public static int getNavigationBarHeight(View view) {
        Activity activity = getActivity(view);
        if (activity != null) {
            WindowManager windowManager = activity.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            // getSize gives the usable area and getRealSize the full display; the height
            // difference is taken as the bar. For example, 2340 minus 2214 gives 126. No activity,
            // or no difference, returns 0.
            display.getSize(size);
            int height = size.y;

            display.getRealSize(size);
            int noNavigationBarHeight = size.y;
            if (noNavigationBarHeight > height) {
                return noNavigationBarHeight - height;
            }
        }
        return 0;
    }

    // 检查集合是否为空
    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    // 紧凑格式化数字
    public static String formatCountCompact(int count, Context context) {
        DecimalFormat df = new DecimalFormat("0.0");
        String s = "";

        // Divides by 10^8 or 10^4 and formats with one decimal using DecimalFormat's half-even
        // rounding. So 123456 gives "12.3" and 99999 gives "10.0" in the 10^4 resource. Counts
        // below 10000, negatives included, come back as plain digits.
        if (count >= 100000000) {
            s = context.getString(R.string.c_s, df.format((double) count / 100000000d));
        } else if (count >= 10000) {
            s = context.getString(R.string.c_3, df.format((double) count / 10000d));
        } else {
            s = String.valueOf(count);
        }
        return s;
    }

    /**
     * 格式化数量，保留一位小数
     * 不少于1亿：x.x亿
     * 不少于1万：x.x万
     * 否则：原数字
     *
     * @param count   数量
     * @param context 上下文
     * @return 格式化后的字符串
     */
    public static String formatCountWithUnit(int count, Context context) {
        DecimalFormat df = new DecimalFormat("0.0");
        String numberStr;
        if (count >= 100000000) {
            numberStr = context.getString(R.string.c_s, df.format(count / 100000000d));
        } else if (count >= 10000) {
            numberStr = context.getString(R.string.c_3, df.format(count / 10000d));
        } else {
            numberStr = String.valueOf(count);
        }
        // Same thresholds as formatCountCompact; the result is then wrapped in one more resource
        // string.
        return context.getString(R.string.c_b, numberStr);
    }

    /**
     * 格式化数量（简短版本）
     * 不少于1亿：x.x亿
     * 不少于1万：x.x万
     * 否则：原数字
     *
     * @param count   数量
     * @param context 上下文
     * @return 格式化后的字符串
     */
    public static String formatCountShort(int count, Context context) {
        DecimalFormat df = new DecimalFormat("0.0");
        // Same output as formatCountCompact, returned straight from each branch.
        if (count >= 100000000) {
            return context.getString(R.string.c_s, df.format(count / 100000000d));
        } else if (count >= 10000) {
            return context.getString(R.string.c_3, df.format(count / 10000d));
        } else {
            return String.valueOf(count);
        }
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String getTimeAgo(long time, Context context) {
        long now = System.currentTimeMillis();
        // Whole minutes since time, with months counted as 30 days and years as 365, and every
        // check strictly greater. For example, 90 minutes gives the hours string with 1, and 16 to
        // 60 minutes gives the minutes string. 15 minutes or less, or a time in the future, gives
        // the fallback string.
        int distantMins = (int) ((now - time) / (60 * 1000));
        if (distantMins > 365 * 24 * 60) {
            return context.getString(R.string.c_o, distantMins / (365 * 24 * 60));
        }
        if (distantMins > 30 * 24 * 60) {
            return context.getString(R.string.c_f, distantMins / (30 * 24 * 60));
        }
        if (distantMins > 24 * 60) {
            return context.getString(R.string.c_q, distantMins / (24 * 60));
        }
        if (distantMins > 60) {
            return context.getString(R.string.c_t, distantMins / 60);
        }
        if (distantMins > 15) {
            return context.getString(R.string.c_2, distantMins);
        }
        return context.getString(R.string.c_x);
    }

    public static int parseIntSafe(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // Trims before parsing, so " 42 " gives 42. "4.2", an out-of-range number, null or
                // empty input all give 0.
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                // 解析失败返回0
            }
        }
        return 0;
    }

    public static String[] splitString(String value, String split) {
        String[] split1 = null;
        if (!TextUtils.isEmpty(value)) {
            // Every square bracket is removed before splitting, so "[a,b]" with "," gives
            // {"a","b"}. Null, empty or "[]" input returns null, and split is treated as a regular
            // expression.
            value = value.replace("[", "").replace("]", "");
        }
        if (!TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(split)) {
                split1 = value.split(split);
            } else {
                split1 = new String[]{value};
            }
        }
        return split1;
    }

    /**
     * 将数组转换为List
     *
     * @param array 数组（可以是任意类型）
     * @param <T>   数组元素类型
     * @return List对象，输入为null时返回null
     */
    public static <T> List<T> toList(final T[] array) {
        // Arrays.asList gives a fixed-size list backed by the array: element writes reach the
        // array, and add or remove throw.
        return array != null ? Arrays.asList(array) : null;
    }

    /**
     * 限制浮点数在指定范围内
     *
     * @param value 输入值
     * @param min   最小值
     * @param max   最大值
     * @return 限制后的值
     */
    public static float clamp(float value, float min, float max) {
        // When min exceeds max the result is always max.
        return Math.min(Math.max(min, value), max);
    }
}
