/*
 * Inflates the k_l layout, or binds an existing tree, and exposes its FrameLayout root, two
 * children found by id, and rlOutsideView, which is the root itself. bind checks the two children
 * in order and throws naming the first missing one; otherwise it casts the root for both rootView
 * and rlOutsideView.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class KLBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching by id.
   */
  @NonNull
  public final FrameLayout rlOutsideView;

  private KLBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutContainer,
      @NonNull LinearLayout layoutContent, @NonNull FrameLayout rlOutsideView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KLBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the return value; parent only contributes
    // layout parameters.
    View root = inflater.inflate(R.layout.k_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KLBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // No lookup is needed for the root, so nothing past this point can break to the missing-id
      // path; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout rlOutsideView = (FrameLayout) rootView;

      return new KLBinding((FrameLayout) rootView, layoutContainer, layoutContent, rlOutsideView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
