/*
 * Binds layout R.layout.a_w, a LinearLayout root with an ImageView and a TextView below it. Both
 * inflate overloads build the tree and pass it to bind, which fails on the first missing child ID.
 * The field llShareRootView is the same view that getRoot returns.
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

public final class AWBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoShareIcon;

  @NonNull
  public final LinearLayout llShareRootView;

  @NonNull
  public final TextView tvInfoShareType;

  private AWBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfoShareIcon,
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
  public static AWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for the addView call. The inflater gets
   * the parent only for layout params and never attaches the root itself.
   */
  @NonNull
  public static AWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AWBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_info_share_icon;
      ImageView ivInfoShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoShareIcon == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the child search starts below rootView. The
      // cast throws ClassCastException for a non-LinearLayout, and it runs before
      // tv_info_share_type is searched.
      LinearLayout llShareRootView = (LinearLayout) rootView;

      id = R.id.tv_info_share_type;
      TextView tvInfoShareType = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoShareType == null) {
        break missingId;
      }

      return new AWBinding((LinearLayout) rootView, ivInfoShareIcon, llShareRootView,
          tvInfoShareType);
    }
    // id still holds the ID whose lookup returned null; for example, tv_info_share_type when only
    // the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
