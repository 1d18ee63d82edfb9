/*
 * Public entry point: add or addAll registers views, show covers every registered view, and hide
 * restores them and forgets the registrations, so a later show needs the views added again.
 */
package com.ethanhua.skeleton2;

import android.graphics.Color;
import android.util.Log;

public class Skeleton2 {

  protected static final int defaultPlaceholderColor = Color.parseColor("#dddddd");

  private SkeletonInternalImpl internalImpl;

  public Skeleton2() {
    internalImpl = new SkeletonInternalImpl();
  }

  public Skeleton2 add(PlaceholderParameter parameter) {
    if (parameter == null || parameter.getView() == null) {
      Log.e("Skeleton",
          "If you want to display a placeholder for view, you can't pass a null parameter or view");
      return this;
    }
    internalImpl.addPlaceholder(parameter);
    return this;
  }

  /**
   * A null or empty array does nothing; each element goes through add, so null entries are skipped
   * one by one.
   */
  public Skeleton2 addAll(PlaceholderParameter ... parameters) {
    if (parameters != null && parameters.length != 0) {
      for (PlaceholderParameter parameter : parameters) {
        add(parameter);
      }
    }
    return this;
  }

  public void hide() {
    internalImpl.restoreAll(true);
  }

  public void show() {
    internalImpl.applyAll();
  }
}
