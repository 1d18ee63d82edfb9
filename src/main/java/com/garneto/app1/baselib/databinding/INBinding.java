/*
 * Binds a layout whose LinearLayout root holds an image view and a text view, exposing them and
 * the root as final fields. The inflate overloads create the tree and defer to bind, which checks
 * iv_follow_anchor and then tv_follow_anchor and throws a NullPointerException carrying the
 * resource name of the first missing one.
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

public final class INBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollowAnchor;

  /**
   * Refers to the root itself, not a child; bind casts rootView into it.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFollowAnchor;

  private INBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFollowAnchor,
      @NonNull LinearLayout llRoot, @NonNull TextView tvFollowAnchor) {
    this.rootView = rootView;
    this.ivFollowAnchor = ivFollowAnchor;
    this.llRoot = llRoot;
    this.tvFollowAnchor = tvFollowAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static INBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static INBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false, so the parent, if any, only shapes the root's layout params
    // until addView runs.
    View root = inflater.inflate(R.layout.i_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static INBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_follow_anchor;
      ImageView ivFollowAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowAnchor == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a missing iv_follow_anchor is reported
      // before a wrong root type raises ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_follow_anchor;
      TextView tvFollowAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowAnchor == null) {
        break missingId;
      }

      return new INBinding((LinearLayout) rootView, ivFollowAnchor, llRoot, tvFollowAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
