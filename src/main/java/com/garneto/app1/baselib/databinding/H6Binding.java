/*
 * Binds the h_6 layout, whose root is a RelativeLayout, to typed references for two child views:
 * an STCircleImageView and an ImageView. Callers can use either inflate overload or pass an
 * already inflated root to bind, and every path ends in bind. bind looks up each child by ID and
 * throws a NullPointerException naming the first ID it cannot find. The references are final and
 * set once in the private constructor.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class H6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STCircleImageView ivAnchor;

  @NonNull
  public final ImageView ivAnim;

  private H6Binding(@NonNull RelativeLayout rootView, @NonNull STCircleImageView ivAnchor,
      @NonNull ImageView ivAnim) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivAnim = ivAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // step below, so both overloads share one path into bind.
    View root = inflater.inflate(R.layout.h_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H6Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_anchor;
      STCircleImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new H6Binding((RelativeLayout) rootView, ivAnchor, ivAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
