/*
 * Binds a layout with a RelativeLayout root that contains a FrameLayout container, an
 * STCircleImageView background, close and download image views, and an SVGAImageView. Callers use
 * inflate to create the views fresh, optionally adding them to a parent, or bind to wrap a tree
 * that is already inflated. Both paths end in bind, which resolves the five children by id and
 * either returns a populated instance or throws naming the first absent id. The instance only
 * exposes those references and the root.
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

/*
 * This class is from baselib module
 */
public final class KVBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCommonDialogSqContainer;

  /**
   * The view found under this id is cast to STCircleImageView at the assignment in bind, so a view
   * of another class under this id throws ClassCastException.
   */
  @NonNull
  public final STCircleImageView ivCommonDialogSqBg;

  @NonNull
  public final ImageView ivCommonDialogSqClose;

  @NonNull
  public final ImageView ivCommonDialogSqDownload;

  @NonNull
  public final SVGAImageView sivCommonDialogSqSvg;

  private KVBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCommonDialogSqContainer,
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
  public static KVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, it only lends layout params. The view is attached below only when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.k_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KVBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the field order, and on a break id still holds the id that failed. For
    // example, a layout without the download icon passes the first three lookups and reports
    // iv_common_dialog_sq_download.
    missingId: {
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

      return new KVBinding((RelativeLayout) rootView, flCommonDialogSqContainer, ivCommonDialogSqBg,
          ivCommonDialogSqClose, ivCommonDialogSqDownload, sivCommonDialogSqSvg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception is a NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
