/*
 * Binds layout v, whose root LinearLayout is also its only exposed view, so bind does no ID lookup
 * and stores the same object as both rootView and layoutContainer.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class VBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  private VBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored unnoticed;
    // instead the call fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are one instance; a root that is not a LinearLayout fails here with
    // ClassCastException.
    return new VBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
