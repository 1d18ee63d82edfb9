/*
 * Exposes the views of a layout whose LinearLayout root holds one image view and two text views.
 * The inflate overloads build the tree and call bind, which resolves iv_icon, tv_name and tv_price
 * in turn and throws a NullPointerException carrying the resource name of the first missing id;
 * found views are kept in final fields.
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

public final class IWBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind casts the root into this field, so it and rootView point at one
   * view.
   */
  @NonNull
  public final LinearLayout gitContanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private IWBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gitContanner,
      @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.gitContanner = gitContanner;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false so the parent, when given, only supplies layout params;
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.i_w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IWBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type throws ClassCastException
      // first.
      LinearLayout gitContanner = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup; if iv_icon and tv_name were found but this fails, the message names tv_price.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new IWBinding((LinearLayout) rootView, gitContanner, ivIcon, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
