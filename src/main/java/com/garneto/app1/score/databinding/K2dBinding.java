/*
 * Wraps the k_2d layout, a RelativeLayout row with an expand image, a title text and a line view,
 * in typed final fields. Both inflate overloads end in bind, which finds each child by ID, stops
 * at the first one that is absent, and otherwise builds the holder. Callers can also pass an
 * already inflated root straight to bind.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K2dBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivExpanded;

  @NonNull
  public final RelativeLayout rlItemLayout;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final View vLine;

  private K2dBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivExpanded,
      @NonNull RelativeLayout rlItemLayout, @NonNull TextView tvItemTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivExpanded = ivExpanded;
    this.rlItemLayout = rlItemLayout;
    this.tvItemTitle = tvItemTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so a non-null parent only supplies
   * layout params. When attachToParent is true the root is added by hand afterwards, which
   * requires parent to be non-null.
   */
  @NonNull
  public static K2dBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_2d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2dBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ivExpanded;
      ImageView ivExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ivExpanded == null) {
        break missingId;
      }

      // rlItemLayout is the root itself, cast rather than searched, so it and getRoot() return the
      // same RelativeLayout. A root of another type throws ClassCastException here, but only after
      // ivExpanded was found.
      RelativeLayout rlItemLayout = (RelativeLayout) rootView;

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new K2dBinding((RelativeLayout) rootView, ivExpanded, rlItemLayout, tvItemTitle,
          vLine);
    }
    // Reached only through a break, so id still names the failed lookup; getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
