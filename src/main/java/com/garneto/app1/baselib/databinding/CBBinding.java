/*
 * Binds layout c_b, whose root is a LinearLayout, to a holder with two ImageViews, an inner
 * LinearLayout and a TextView. The inflate methods inflate the layout and pass the root to bind.
 * bind looks up the four children in order and throws, naming the first missing id.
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

public final class CBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final LinearLayout lockLinearlayout;

  @NonNull
  public final TextView lockText;

  /**
   * Only bind calls this, after each view has been found.
   */
  private CBBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivShadow, @NonNull LinearLayout lockLinearlayout,
      @NonNull TextView lockText) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivShadow = ivShadow;
    this.lockLinearlayout = lockLinearlayout;
    this.lockText = lockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added to parent afterwards, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.c_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run iv_logo, iv_shadow, lock_linearlayout, then lock_text. When two are missing, only
   * the earlier one in this order is named.
   */
  @NonNull
  public static CBBinding bind(@NonNull View rootView) {
    // Breaks out to the error path on the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.lock_linearlayout;
      LinearLayout lockLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLinearlayout == null) {
        break missingId;
      }

      id = R.id.lock_text;
      TextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if c_b's top view is not a LinearLayout.
      return new CBBinding((LinearLayout) rootView, ivLogo, ivShadow, lockLinearlayout, lockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
