/*
 * Inflates the k_h layout, or binds an existing tree, and exposes its FrameLayout root, a plain
 * View, two ImageViews and two TextViews. bind looks up five children by id in a fixed order and
 * throws on the first that is absent. The sixth field, flCommonRoot, is not looked up; it is the
 * root itself, so it and getRoot return the same object.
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

public final class KHBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerCommonTitleUnderline;

  /**
   * Same object as rootView, set by casting the root in bind; changes made through either
   * reference affect one view.
   */
  @NonNull
  public final FrameLayout flCommonRoot;

  @NonNull
  public final ImageView ivCommonTitleLeftBack;

  @NonNull
  public final ImageView ivCommonTitleRight;

  @NonNull
  public final TextView tvCommonTitleCenterTitle;

  @NonNull
  public final TextView tvCommonTitleRight;

  private KHBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerCommonTitleUnderline, @NonNull FrameLayout flCommonRoot,
      @NonNull ImageView ivCommonTitleLeftBack, @NonNull ImageView ivCommonTitleRight,
      @NonNull TextView tvCommonTitleCenterTitle, @NonNull TextView tvCommonTitleRight) {
    this.rootView = rootView;
    this.dividerCommonTitleUnderline = dividerCommonTitleUnderline;
    this.flCommonRoot = flCommonRoot;
    this.ivCommonTitleLeftBack = ivCommonTitleLeftBack;
    this.ivCommonTitleRight = ivCommonTitleRight;
    this.tvCommonTitleCenterTitle = tvCommonTitleCenterTitle;
    this.tvCommonTitleRight = tvCommonTitleRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; parent, if non-null, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.k_h, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KHBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id keeps the value assigned just before that
    // lookup, which the code after the block turns into the error message.
    missingId: {
      id = R.id.divider_common_title_underline;
      View dividerCommonTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (dividerCommonTitleUnderline == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since findChildViewById looks only
      // among the root's descendants; this cast follows the divider check, so a missing divider is
      // reported before a non-FrameLayout root fails.
      FrameLayout flCommonRoot = (FrameLayout) rootView;

      id = R.id.iv_common_title_left_back;
      ImageView ivCommonTitleLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTitleLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_common_title_right;
      ImageView ivCommonTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_common_title_center_title;
      TextView tvCommonTitleCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_common_title_right;
      TextView tvCommonTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonTitleRight == null) {
        break missingId;
      }

      return new KHBinding((FrameLayout) rootView, dividerCommonTitleUnderline, flCommonRoot,
          ivCommonTitleLeftBack, ivCommonTitleRight, tvCommonTitleCenterTitle, tvCommonTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
