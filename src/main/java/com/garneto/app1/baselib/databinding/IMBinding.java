/*
 * Gives typed access to the views of a layout whose root LinearLayout holds an icon and two text
 * views. Both inflate overloads build the tree and pass it to bind, which finds each child by id
 * and throws a NullPointerException naming the first id it cannot find; the found views go into
 * final fields.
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

public final class IMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout gitContanner;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private IMBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gitContanner,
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
  public static IMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root joins it through addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.i_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IMBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails this cast before any lookup runs.
      LinearLayout gitContanner = (LinearLayout) rootView;

      // Ids are checked in this order, so if tv_name is absent the message names tv_name and
      // tv_price is never looked up.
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new IMBinding((LinearLayout) rootView, gitContanner, ivIcon, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
