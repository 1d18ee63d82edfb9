/*
 * Binds the R.layout.p layout, whose only bound view is its FrameLayout root. No children are
 * looked up, so bind just checks and casts the view it receives, and the inflate overloads differ
 * only in whether the root is added to a parent.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class PBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null argument is checked at run time and reported as a
    // NullPointerException with the message rootView; a non-null view that is not a FrameLayout
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PBinding((FrameLayout) rootView);
  }
}
