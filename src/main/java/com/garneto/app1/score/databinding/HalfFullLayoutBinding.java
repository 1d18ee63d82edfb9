package com.garneto.app1.score.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an included layout: the enclosing binding finds the include by its id and binds it
 * here. None of its inner views are read.
 */
public final class HalfFullLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HalfFullLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfFullLayoutBinding bind(@NonNull View rootView) {
    return new HalfFullLayoutBinding(rootView);
  }
}
