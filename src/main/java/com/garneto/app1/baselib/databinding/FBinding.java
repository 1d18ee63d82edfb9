/*
 * Wraps layout f, whose children are not bound, so the binding holds only the root view and
 * getRoot returns it unchanged.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class FBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent serves only for layout params; passing true for attachToParent needs a non-null
    // parent to receive the root.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView when null is passed despite the
    // annotation, rather than building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FBinding(rootView);
  }
}
