/*
 * Wraps the s_e layout, whose root is a LinearLayout holding an ImageView and a TextView, in an
 * object with typed final fields for those views. Both inflate overloads build the view tree and
 * then call bind. bind can also be given a tree the caller already inflated; it looks up each
 * child by ID and returns an instance only when all are present, otherwise it throws.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class SEBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView toastText;

  private SEBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SEBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies LayoutParams for the root.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.s_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SEBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new SEBinding((LinearLayout) rootView, ivIcon, toastText);
    }
    // id holds the last ID tried, so when both children are absent the message names iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
