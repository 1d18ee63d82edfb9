/*
 * Builds filled rectangle GradientDrawables whose corner radii are given in dp and converted to
 * pixels through DpUtil; either method returns null only when building throws.
 */
package com.garneto.app1.match.util;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;

import com.garneto.app1.utils.DpUtil;

public class ImgUtil {

    public static GradientDrawable createSolidRoundRect(int color, int radiusDp) {
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(color);
            gradientDrawable.setCornerRadius(DpUtil.dpToPx(radiusDp));
            return gradientDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param radii 四个角dp(左上、右上、右下、左下)
     */
    @Nullable
    public static GradientDrawable createCornerRadiiRect(int color, float[] radii) {
        try {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(color);
            if (radii != null && radii.length == 4) {
                // setCornerRadii takes eight values, an x and a y radius per corner, so each dp
                // value is converted and repeated to keep the corners circular. Example: {8, 8, 0,
                // 0} rounds both top corners and leaves the bottom ones square. A null array, or
                // one whose length is not four, leaves every corner square.
                gradientDrawable.setCornerRadii(new float[]{DpUtil.dpToPx(radii[0]), DpUtil.dpToPx(radii[0]),
                        DpUtil.dpToPx(radii[1]), DpUtil.dpToPx(radii[1]),
                        DpUtil.dpToPx(radii[2]), DpUtil.dpToPx(radii[2]),
                        DpUtil.dpToPx(radii[3]), DpUtil.dpToPx(radii[3])});
            }
            return gradientDrawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
