/*
 * Wraps layout R.layout.d, whose root is a PartShadowContainer with no child views bound. bind
 * checks the root for null, casts it, and stores it both as the root and as attachPopupContainer,
 * so both fields always refer to one object.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.xpopup.PartShadowContainer;

public final class DBinding implements ViewBinding {
  @NonNull
  private final PartShadowContainer rootView;

  @NonNull
  public final PartShadowContainer attachPopupContainer;

  private DBinding(@NonNull PartShadowContainer rootView,
      @NonNull PartShadowContainer attachPopupContainer) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
  }

  @Override
  @NonNull
  public PartShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent supplies LayoutParams. Attaching is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DBinding bind(@NonNull View rootView) {
    // No id lookups are done here, so a null root is the only failure checked. The message names
    // the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the inflated root is any other view type.
    PartShadowContainer attachPopupContainer = (PartShadowContainer) rootView;

    return new DBinding((PartShadowContainer) rootView, attachPopupContainer);
  }
}
