/*
 * Wraps the k_6o layout, a LinearLayout root with no children exposed, so the holder carries only
 * the root view; inflate builds the view and defers to bind, which checks it for null and casts
 * it.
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

public final class K6oBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private K6oBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6oBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6oBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false leaves attachment to the explicit addView below, while parent still supplies layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_6o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6oBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new K6oBinding((LinearLayout) rootView);
  }
}
