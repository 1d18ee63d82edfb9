/*
 * Gives typed access to the five views of one dialog layout whose root is a RelativeLayout. Both
 * inflate overloads build the tree from R.layout.k_5 and pass its root to bind. bind finds each
 * child ID in turn and builds the binding through the private constructor, and it also works on a
 * tree inflated elsewhere. The binding keeps no other state, and every field points into the tree
 * returned by getRoot().
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.widget.STCircleImageView;

public final class K5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCommonDialogSqContainer;

  @NonNull
  public final STCircleImageView ivCommonDialogSqBg;

  @NonNull
  public final ImageView ivCommonDialogSqClose;

  @NonNull
  public final ImageView ivCommonDialogSqDownload;

  @NonNull
  public final SVGAImageView sivCommonDialogSqSvg;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * is ever null.
   */
  private K5Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flCommonDialogSqContainer,
      @NonNull STCircleImageView ivCommonDialogSqBg, @NonNull ImageView ivCommonDialogSqClose,
      @NonNull ImageView ivCommonDialogSqDownload, @NonNull SVGAImageView sivCommonDialogSqSvg) {
    this.rootView = rootView;
    this.flCommonDialogSqContainer = flCommonDialogSqContainer;
    this.ivCommonDialogSqBg = ivCommonDialogSqBg;
    this.ivCommonDialogSqClose = ivCommonDialogSqClose;
    this.ivCommonDialogSqDownload = ivCommonDialogSqDownload;
    this.sivCommonDialogSqSvg = sivCommonDialogSqSvg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent to build the root's
    // layout parameters, while the attach decision waits for the next step; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.k_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when a check fails id still holds the ID
      // that was not found.
      id = R.id.fl_common_dialog_sq_container;
      FrameLayout flCommonDialogSqContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommonDialogSqContainer == null) {
        break missingId;
      }

      id = R.id.iv_common_dialog_sq_bg;
      STCircleImageView ivCommonDialogSqBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonDialogSqBg == null) {
        break missingId;
      }

      id = R.id.iv_common_dialog_sq_close;
      ImageView ivCommonDialogSqClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonDialogSqClose == null) {
        break missingId;
      }

      id = R.id.iv_common_dialog_sq_download;
      ImageView ivCommonDialogSqDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonDialogSqDownload == null) {
        break missingId;
      }

      id = R.id.siv_common_dialog_sq_svg;
      SVGAImageView sivCommonDialogSqSvg = ViewBindings.findChildViewById(rootView, id);
      if (sivCommonDialogSqSvg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new K5Binding((RelativeLayout) rootView, flCommonDialogSqContainer, ivCommonDialogSqBg,
          ivCommonDialogSqClose, ivCommonDialogSqDownload, sivCommonDialogSqSvg);
    }
    // For example, if the close image is missing, the first two lookups succeed and the third
    // breaks out with id set to R.id.iv_common_dialog_sq_close. That ID's resource name is then
    // placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
