/*
 * Binds the s_s layout, a LinearLayout root with two ImageViews and two TextViews, to typed public
 * fields. Either inflate overload builds the tree and routes it through bind, which can also take
 * a tree inflated elsewhere. bind finds each child by ID in the order iv_left, iv_right,
 * tv_center, tv_right and throws on the first one absent.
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

public final class SSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRight;

  private SSBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvCenter, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCenter = tvCenter;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SSBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes get no LayoutParams until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SSBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand after inflation; attachToParent set to true with a null parent
    // fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.s_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SSBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast requires the layout root to stay a LinearLayout, matching getRoot's return type.
      return new SSBinding((LinearLayout) rootView, ivLeft, ivRight, tvCenter, tvRight);
    }
    // If iv_right and tv_right are both missing, id still holds iv_right, the first failure, so
    // only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
