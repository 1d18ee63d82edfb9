/*
 * Wraps layout n_h and exposes its RelativeLayout root twice: through getRoot, and through
 * layoutContainer, which bind sets to the very same object. No child lookups happen, so bind fails
 * only on a null root or a root of another type.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;

public final class NHBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutContainer;

  private NHBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.n_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NHBinding bind(@NonNull View rootView) {
    // Needed because no lookup dereferences rootView, and a cast of null would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any change made through layoutContainer acts on the root, since both fields hold one object.
    RelativeLayout layoutContainer = (RelativeLayout) rootView;

    return new NHBinding((RelativeLayout) rootView, layoutContainer);
  }
}
