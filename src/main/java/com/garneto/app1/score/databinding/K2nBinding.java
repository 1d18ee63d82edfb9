/*
 * Binds the k_2n layout: a NestedScrollView root containing a share image. Both inflate overloads
 * end in bind. The root is stored twice, once behind getRoot() and once as the public rootView
 * field, and the share image is the only child looked up.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K2nBinding implements ViewBinding {
  /**
   * Backs getRoot(); bind passes the same NestedScrollView for this field and the public rootView.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final ImageView ivShareImg;

  @NonNull
  public final NestedScrollView rootView;

  private K2nBinding(@NonNull NestedScrollView rootView_, @NonNull ImageView ivShareImg,
      @NonNull NestedScrollView rootView) {
    this.rootView_ = rootView_;
    this.ivShareImg = ivShareImg;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static K2nBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K2nBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.k_2n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2nBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.iv_share_img;
      ImageView ivShareImg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImg == null) {
        break missingId;
      }

      // The cast runs only after iv_share_img is found, so a missing image is reported before a
      // root of the wrong type raises ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new K2nBinding((NestedScrollView) rootView, ivShareImg, scrollView);
    }
    // Only the iv_share_img lookup sets id, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
