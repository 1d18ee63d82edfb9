/*
 * Binds a layout rooted in a LinearLayout to four typed children: two ImageView, one TextView and
 * one RecyclerView. inflate creates the views and then hands the root to bind. bind looks the
 * children up by id in declaration order and throws a NullPointerException carrying the resource
 * name of the first missing id. The root is cast rather than looked up.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class MonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrontMonth;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final TextView nowMonth;

  @NonNull
  public final RecyclerView rlView;

  /**
   * Private; bind is the only caller and passes it views that have already been confirmed to
   * exist.
   */
  private MonthPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFrontMonth,
      @NonNull ImageView ivNextMonth, @NonNull TextView nowMonth, @NonNull RecyclerView rlView) {
    this.rootView = rootView;
    this.ivFrontMonth = ivFrontMonth;
    this.ivNextMonth = ivNextMonth;
    this.nowMonth = nowMonth;
    this.rlView = rlView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, comes back for bind. When
    // attachToParent is true, the root is added afterward, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.k_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // Example: if iv_front_month and iv_next_month exist but now_month does not, the message names
    // now_month's id and rlView is never searched.
    missingId: {
      id = R.id.iv_front_month;
      ImageView ivFrontMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontMonth == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.now_month;
      TextView nowMonth = ViewBindings.findChildViewById(rootView, id);
      if (nowMonth == null) {
        break missingId;
      }

      id = R.id.rlView;
      RecyclerView rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type raises
      // ClassCastException only for an otherwise complete tree.
      return new MonthPickerBinding((LinearLayout) rootView, ivFrontMonth, ivNextMonth, nowMonth, rlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
