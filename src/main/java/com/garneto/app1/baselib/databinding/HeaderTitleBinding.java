package com.garneto.app1.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the title bar included in the match detail layout as rl_header_title_layout; its
 * callers use only the root.
 */
public final class HeaderTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeaderTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HeaderTitleBinding(rootView);
  }
}
