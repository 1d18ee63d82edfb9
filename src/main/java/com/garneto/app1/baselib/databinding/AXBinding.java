/*
 * Binds layout R.layout.a_x, a FrameLayout root with one ImageView and one TextView. inflate
 * builds the tree, and bind wraps it once both child IDs resolve.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class AXBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivId;

  @NonNull
  public final TextView tvId;

  private AXBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivId,
      @NonNull TextView tvId) {
    this.rootView = rootView;
    this.ivId = ivId;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. The parent
   * otherwise only supplies layout params.
   */
  @NonNull
  public static AXBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AXBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so if iv_id is found but tv_id is not, the exception message
    // names tv_id.
    int id;
    missingId: {
      id = R.id.iv_id;
      ImageView ivId = ViewBindings.findChildViewById(rootView, id);
      if (ivId == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new AXBinding((FrameLayout) rootView, ivId, tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
