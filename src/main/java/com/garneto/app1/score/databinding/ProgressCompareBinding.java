/*
 * Binds a layout rooted in a RelativeLayout holding a LinearLayout, two ProgressBar views, a
 * nested RelativeLayout and five TextView children. inflate produces the view tree and passes its
 * root to bind. bind resolves the nine children by id in a fixed order, stops at the first one
 * that is absent and throws NullPointerException with that id's resource name. Only when every
 * child is found does bind cast the root and construct the binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class ProgressCompareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopTitleView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ProgressBar progressViewRevert;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvTopTitleCenter;

  @NonNull
  public final TextView tvTopTitleLeft;

  @NonNull
  public final TextView tvTopTitleRight;

  /**
   * Private constructor that only stores references; bind is its sole caller, so every argument
   * has already passed a null check.
   */
  private ProgressCompareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTopTitleView,
      @NonNull ProgressBar progressView, @NonNull ProgressBar progressViewRevert,
      @NonNull RelativeLayout rlCenter, @NonNull TextView tvLeftNum, @NonNull TextView tvRightNum,
      @NonNull TextView tvTopTitleCenter, @NonNull TextView tvTopTitleLeft,
      @NonNull TextView tvTopTitleRight) {
    this.rootView = rootView;
    this.llTopTitleView = llTopTitleView;
    this.progressView = progressView;
    this.progressViewRevert = progressViewRevert;
    this.rlCenter = rlCenter;
    this.tvLeftNum = tvLeftNum;
    this.tvRightNum = tvRightNum;
    this.tvTopTitleCenter = tvTopTitleCenter;
    this.tvTopTitleLeft = tvTopTitleLeft;
    this.tvTopTitleRight = tvTopTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent the root's layout_ attributes are ignored by
    // LayoutInflater, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root itself. Asking it to
    // attach would make it return parent instead, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.k_32, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressCompareBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Example: if ll_top_title_view and progress_view exist but progress_view_revert does not, the
    // block exits with id set to R.id.progress_view_revert, and the six later lookups are skipped.
    missingId: {
      id = R.id.ll_top_title_view;
      LinearLayout llTopTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_view_revert;
      ProgressBar progressViewRevert = ViewBindings.findChildViewById(rootView, id);
      if (progressViewRevert == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_left_num;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tv_top_title_center;
      TextView tvTopTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_top_title_left;
      TextView tvTopTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_title_right;
      TextView tvTopTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitleRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of any other type fails with
      // ClassCastException even though all nine children were found.
      return new ProgressCompareBinding((RelativeLayout) rootView, llTopTitleView, progressView,
          progressViewRevert, rlCenter, tvLeftNum, tvRightNum, tvTopTitleCenter, tvTopTitleLeft,
          tvTopTitleRight);
    }
    // The resource name, in package:type/entry form, is appended after the fixed prefix to build
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
