/*
 * Factory methods for solid-color GradientDrawable shapes used as placeholder backgrounds.
 */
package com.ethanhua.skeleton2;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

public class DrawableUtils {

  private DrawableUtils() {
    throw new UnsupportedOperationException("Can not be instantiated.");
  }

  /**
   * The oval fills the drawable's bounds, so it is a circle only when the view is square.
   */
  public static GradientDrawable createCircleDrawable(@ColorInt int color) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.OVAL);
    drawable.setColor(color);
    return drawable;
  }

  /**
   * radius is in pixels; 0, as the sample passes, gives square corners.
   */
  public static GradientDrawable createRoundedRectDrawable(@ColorInt int color,
      float radius) {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(GradientDrawable.RECTANGLE);
    drawable.setCornerRadius(radius);
    drawable.setColor(color);
    return drawable;
  }
}
