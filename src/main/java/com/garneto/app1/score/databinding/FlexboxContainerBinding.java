/*
 * Binds a layout whose root is a FlexboxLayout and exposes no child views, only the root through
 * getRoot.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.garneto.app1.score.R;

public final class FlexboxContainerBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  private FlexboxContainerBinding(@NonNull FlexboxLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexboxContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexboxContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_8t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexboxContainerBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this explicit null test is the only check, and it throws
    // before the cast below; a non-null root that is not a FlexboxLayout fails with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FlexboxContainerBinding((FlexboxLayout) rootView);
  }
}
