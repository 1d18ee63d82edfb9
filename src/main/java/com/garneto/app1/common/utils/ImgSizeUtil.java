/*
 * Builds image URLs with resize query parameters, taken from explicit sizes or from an ImageView's
 * current size.
 */
package com.garneto.app1.common.utils;

import android.text.TextUtils;
import android.widget.ImageView;

public class ImgSizeUtil {

    /**
     * 根据指定的宽度和高度调整图片URL的尺寸参数
     * @param url 图片URL
     * @param width 目标宽度（像素）
     * @param height 目标高度（像素）
     * @return 调整尺寸后的URL
     */
    public static String appendSizeParams(String url, int width, int height) {
        // Null or empty URLs become "", and any URL containing ".gif" is returned unchanged.
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains(".gif")) return url;

        String widthParam = "w_" + width;
        String heightParam = "h_" + height;

        String finalUrl = "x-image-process=image/resize,m_fill," + widthParam + "," + heightParam;

        // The parameter joins an existing query with & or starts one with ?: "a.jpg" at 200 by 100
        // becomes "a.jpg?x-image-process=image/resize,m_fill,w_200,h_100".
        if (url.contains("?")) {
            url = url + "&" + finalUrl;
        } else {
            url = url + "?" + finalUrl;
        }
        return url;
    }

    /**
     * 根据ImageView的宽度和高度调整图片URL的尺寸参数
     * @param url 图片URL
     * @param imageView 目标ImageView
     * @return 调整尺寸后的URL
     */
    public static String appendViewSize(String url, ImageView imageView) {
        if (imageView == null || TextUtils.isEmpty(url)) return "";
        // Before the view is laid out, getWidth and getHeight return 0, giving w_0,h_0.
        return appendSizeParams(url, imageView.getWidth(), imageView.getHeight());
    }
}
