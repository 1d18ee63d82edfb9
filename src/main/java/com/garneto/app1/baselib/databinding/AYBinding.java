/*
 * Binds layout R.layout.a_y with the same fields and lookup order as AWBinding: a LinearLayout
 * root, an ImageView and a TextView. inflate creates the tree and bind checks each child ID,
 * throwing on the first one missing. llShareRootView and getRoot refer to the same LinearLayout.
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

public final class AYBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoShareIcon;

  @NonNull
  public final LinearLayout llShareRootView;

  @NonNull
  public final TextView tvInfoShareType;

  private AYBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfoShareIcon,
      @NonNull LinearLayout llShareRootView, @NonNull TextView tvInfoShareType) {
    this.rootView = rootView;
    this.ivInfoShareIcon = ivInfoShareIcon;
    this.llShareRootView = llShareRootView;
    this.tvInfoShareType = tvInfoShareType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AYBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView. Inflating with false and
   * adding here keeps the parent's layout params.
   */
  @NonNull
  public static AYBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AYBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_info_share_icon;
      ImageView ivInfoShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoShareIcon == null) {
        break missingId;
      }

      // The root cannot be found by the child lookup, which searches only below rootView, so it is
      // cast directly. A non-LinearLayout root throws ClassCastException here.
      LinearLayout llShareRootView = (LinearLayout) rootView;

      id = R.id.tv_info_share_type;
      TextView tvInfoShareType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoShareType == null) {
        break missingId;
      }

      // The root appears twice, once as the value of getRoot and once as llShareRootView.
      return new AYBinding((LinearLayout) rootView, ivInfoShareIcon, llShareRootView,
          tvInfoShareType);
    }
    // The ID left in id at the break is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
