/*
 * Wraps the k_sz layout in a typed holder. The layout's root is itself the only exposed view. Both
 * inflate methods build the tree and pass it to bind. bind casts the root and stores it both as
 * the root and as layoutContainer.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.score.R;

public final class KSzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  private KSzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KSzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KSzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach false and added by hand afterwards, so bind always gets the
    // layout's own root and never the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_sz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KSzBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here, so both fields refer to the same object.
    LinearLayout layoutContainer = (LinearLayout) rootView;

    return new KSzBinding((LinearLayout) rootView, layoutContainer);
  }
}
