/*
 * Binds the R.layout.n_z view tree, a LinearLayout root holding a RecyclerView and a TextView, and
 * exposes them as final fields. The inflate overloads produce the root and delegate to bind. bind
 * finds both children by id in declaration order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class NZBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvShareItemInfo;

  @NonNull
  public final TextView tvCancelInfoShare;

  private NZBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvShareItemInfo,
      @NonNull TextView tvCancelInfoShare) {
    this.rootView = rootView;
    this.rvShareItemInfo = rvShareItemInfo;
    this.tvCancelInfoShare = tvCancelInfoShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NZBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and stays detached
    // until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NZBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; attaching happens through
    // addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.n_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NZBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_share_item_info;
      RecyclerView rvShareItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvShareItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel_info_share;
      TextView tvCancelInfoShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelInfoShare == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new NZBinding((LinearLayout) rootView, rvShareItemInfo, tvCancelInfoShare);
    }
    // Example: with rv_share_item_info present and tv_cancel_info_share absent, id holds
    // R.id.tv_cancel_info_share, and that id's resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
