/*
 * Small wrappers over Resources and View calls, used when applying and restoring placeholders.
 */
package com.ethanhua.skeleton2;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

class Utils {

  private Utils() {
    throw new UnsupportedOperationException("Can not be instantiated.");
  }

  public static @ColorInt int getColor2(View view, @ColorRes int id) {
    int color;
    int version = Build.VERSION.SDK_INT;
    // API 23 added the theme-aware getColor overload; older versions fall back to the one without
    // a theme.
    if (version >= 23) {
      color = view.getResources().getColor(id, view.getContext().getTheme());
    } else {
      color = view.getResources().getColor(id);
    }
    return color;
  }

  public static Drawable getDrawable2(View view, @DrawableRes int id) {
    // Resolves the drawable against the theme of the view's context.
    return view.getResources().getDrawable(id, view.getContext().getTheme());
  }

  public static void setBackground(View view, Drawable drawable) {
    view.setBackground(drawable);
  }
}
