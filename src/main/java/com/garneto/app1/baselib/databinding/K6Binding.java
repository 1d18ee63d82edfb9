/*
 * Binds a layout whose LinearLayout root holds two image views. It gives typed access to them
 * after inflate, or after a direct call to bind on a tree inflated elsewhere.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class K6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivReport;

  /**
   * Refers to the same object as rootView and getRoot(), because bind assigns the root view itself
   * here rather than looking it up.
   */
  @NonNull
  public final LinearLayout menuBubble;

  private K6Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivReport, @NonNull LinearLayout menuBubble) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivReport = ivReport;
    this.menuBubble = menuBubble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; attaching, when asked, goes through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.k_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K6Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The two images are searched in this order, and the first one not found decides which ID
      // the exception names.
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      // Needs no null check, since the root view was already handed in non-null; the cast fails if
      // the root is not a LinearLayout.
      LinearLayout menuBubble = (LinearLayout) rootView;

      return new K6Binding((LinearLayout) rootView, ivCollect, ivReport, menuBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
