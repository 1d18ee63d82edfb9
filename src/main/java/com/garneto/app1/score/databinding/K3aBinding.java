/*
 * Wraps layout k_3a, whose root is a PenetrateFrameLayout from the ui.match.score.widget package.
 * There are no child fields, so bind only checks and casts the root that inflate produces, and
 * getRoot returns it.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.widget.PenetrateFrameLayout;

public final class K3aBinding implements ViewBinding {
  @NonNull
  private final PenetrateFrameLayout rootView;

  private K3aBinding(@NonNull PenetrateFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PenetrateFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3aBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.k_3a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3aBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root element is anything other than a
    // PenetrateFrameLayout or a subclass of it.
    return new K3aBinding((PenetrateFrameLayout) rootView);
  }
}
