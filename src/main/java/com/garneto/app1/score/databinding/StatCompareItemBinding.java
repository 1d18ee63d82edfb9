/*
 * Binds a layout with a LinearLayout root that holds a name text, left and right text views, and a
 * LinearLayout for each side. bind treats the root itself as one of the bound views and looks up
 * the other five by id in a fixed order. Only if all are found does it build the binding;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class StatCompareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as getRoot(), because bind assigns the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llFather;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final LinearLayout tvLeftWidth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final LinearLayout tvRightWidth;

  private StatCompareItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFather,
      @NonNull TextView tvLeft, @NonNull LinearLayout tvLeftWidth, @NonNull TextView tvName,
      @NonNull TextView tvRight, @NonNull LinearLayout tvRightWidth) {
    this.rootView = rootView;
    this.llFather = llFather;
    this.tvLeft = tvLeft;
    this.tvLeftWidth = tvLeftWidth;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvRightWidth = tvRightWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_az, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatCompareItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Taken from the root by a cast instead of a lookup, so it can never trigger the
      // missing-view path; a root that is not a LinearLayout throws ClassCastException here,
      // before any child is searched.
      LinearLayout llFather = (LinearLayout) rootView;

      id = R.id.tv_left;
      // The generic lookup casts unchecked to TextView, so a view of another type under tv_left
      // throws ClassCastException rather than reporting it as missing.
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_leftWidth;
      LinearLayout tvLeftWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftWidth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_rightWidth;
      LinearLayout tvRightWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvRightWidth == null) {
        break missingId;
      }

      // The root is passed twice, once as the root view and once as llFather.
      return new StatCompareItemBinding((LinearLayout) rootView, llFather, tvLeft, tvLeftWidth, tvName,
          tvRight, tvRightWidth);
    }
    // Example: if tv_left and tv_leftWidth are found but tv_name is not, id equals R.id.tv_name,
    // tv_right and tv_rightWidth are skipped, and the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
