/*
 * Wraps the view tree inflated from layout i_b: a ConstraintLayout root plus ten descendant views
 * found by id. inflate creates the tree and hands it straight to bind, so every path to an
 * instance goes through the same lookups. bind checks the ids in the same order as the fields and
 * stops at the first absent one. It then throws a NullPointerException carrying that id's resource
 * name. If it finds all ten, it returns a binding whose final fields expose each view directly.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;

public final class IBBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. It is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * A nested ConstraintLayout looked up by id, distinct from rootView, which is the outer root.
   */
  @NonNull
  public final ConstraintLayout clEsport;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final RelativeLayout rlMatch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvMatchNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private IBBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ConstraintLayout clEsport, @NonNull ImageView ivAvator, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSelector, @NonNull RelativeLayout rlMatch, @NonNull TextView titleText,
      @NonNull TextView tvMatchNum, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.clEsport = clEsport;
    this.ivAvator = ivAvator;
    this.ivLogo = ivLogo;
    this.ivSelector = ivSelector;
    this.rlMatch = rlMatch;
    this.titleText = titleText;
    this.tvMatchNum = tvMatchNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the root is
    // still returned as-is. When attachToParent is true, addView attaches it, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.i_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check overwrites id before the lookup, so id always holds the id that failed. For
   * example, if iv_logo and tv_time are both absent, the block is left at iv_logo and the message
   * names only that one.
   */
  @NonNull
  public static IBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cl_esport;
      ConstraintLayout clEsport = ViewBindings.findChildViewById(rootView, id);
      if (clEsport == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.rl_match;
      RelativeLayout rlMatch = ViewBindings.findChildViewById(rootView, id);
      if (rlMatch == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_match_num;
      TextView tvMatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new IBBinding((ConstraintLayout) rootView, arrowImage, clEsport, ivAvator, ivLogo,
          ivSelector, rlMatch, titleText, tvMatchNum, tvName, tvTime);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the id's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
