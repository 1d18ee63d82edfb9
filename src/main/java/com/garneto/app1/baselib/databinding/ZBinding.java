/*
 * Binds layout z, whose SmartDragLayout root is also the exposed bottomPopupContainer, so bind
 * does no child lookup and stores the one root object in both fields.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.xpopup.SmartDragLayout;

public final class ZBinding implements ViewBinding {
  @NonNull
  private final SmartDragLayout rootView;

  @NonNull
  public final SmartDragLayout bottomPopupContainer;

  private ZBinding(@NonNull SmartDragLayout rootView,
      @NonNull SmartDragLayout bottomPopupContainer) {
    this.rootView = rootView;
    this.bottomPopupContainer = bottomPopupContainer;
  }

  @Override
  @NonNull
  public SmartDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZBinding bind(@NonNull View rootView) {
    // Without a child lookup, nothing else would dereference a null root, since a cast of null
    // succeeds; this check makes it fail with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SmartDragLayout fails here with ClassCastException before any instance
    // is built.
    SmartDragLayout bottomPopupContainer = (SmartDragLayout) rootView;

    return new ZBinding((SmartDragLayout) rootView, bottomPopupContainer);
  }
}
