/*
 * Gives typed access to eighteen child views of a layout with a RelativeLayout root: image,
 * container and text views for three option rows, plus text views for two sort choices, cancel,
 * confirm and two titles. inflate inflates the layout unattached, optionally adds the root to a
 * parent, and delegates to bind. bind searches for each child by id in the order the fields are
 * declared and builds the binding only when every one is present. The first id that cannot be
 * found stops the search and is reported in a NullPointerException, so a partly matching layout
 * never yields a binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class ScoreSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCornerOds;

  @NonNull
  public final ImageView ivScoreMode;

  @NonNull
  public final ImageView ivScoreOds;

  @NonNull
  public final LinearLayout llCornerOds;

  @NonNull
  public final LinearLayout llScoreMode;

  @NonNull
  public final LinearLayout llScoreOds;

  /**
   * Declared as LinearLayout, and bind assigns the lookup for rl_dialog_bottom to it, so that view
   * must be a LinearLayout in the layout whatever its prefix suggests.
   */
  @NonNull
  public final LinearLayout rlDialogBottom;

  @NonNull
  public final RelativeLayout rlScoreMode;

  @NonNull
  public final RelativeLayout rlScoreSort;

  @NonNull
  public final TextView tvCornerOds;

  @NonNull
  public final TextView tvScoreMode;

  @NonNull
  public final TextView tvScoreOds;

  @NonNull
  public final TextView tvSortByLeague;

  @NonNull
  public final TextView tvSortByTime;

  @NonNull
  public final TextView tvSortCancel;

  @NonNull
  public final TextView tvSortOk;

  /**
   * Field names follow the ids with underscores removed and camel-cased: tv_title becomes tvTitle
   * and tv_title01 becomes tvTitle01.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle01;

  /**
   * Private, so bind is the only source of instances and every argument has already been found
   * non-null.
   */
  private ScoreSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCornerOds,
      @NonNull ImageView ivScoreMode, @NonNull ImageView ivScoreOds,
      @NonNull LinearLayout llCornerOds, @NonNull LinearLayout llScoreMode,
      @NonNull LinearLayout llScoreOds, @NonNull LinearLayout rlDialogBottom,
      @NonNull RelativeLayout rlScoreMode, @NonNull RelativeLayout rlScoreSort,
      @NonNull TextView tvCornerOds, @NonNull TextView tvScoreMode, @NonNull TextView tvScoreOds,
      @NonNull TextView tvSortByLeague, @NonNull TextView tvSortByTime,
      @NonNull TextView tvSortCancel, @NonNull TextView tvSortOk, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle01) {
    this.rootView = rootView;
    this.ivCornerOds = ivCornerOds;
    this.ivScoreMode = ivScoreMode;
    this.ivScoreOds = ivScoreOds;
    this.llCornerOds = llCornerOds;
    this.llScoreMode = llScoreMode;
    this.llScoreOds = llScoreOds;
    this.rlDialogBottom = rlDialogBottom;
    this.rlScoreMode = rlScoreMode;
    this.rlScoreSort = rlScoreSort;
    this.tvCornerOds = tvCornerOds;
    this.tvScoreMode = tvScoreMode;
    this.tvScoreOds = tvScoreOds;
    this.tvSortByLeague = tvSortByLeague;
    this.tvSortByTime = tvSortByTime;
    this.tvSortCancel = tvSortCancel;
    this.tvSortOk = tvSortOk;
    this.tvTitle = tvTitle;
    this.tvTitle01 = tvTitle01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's RelativeLayout root; a
    // non-null parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.k_ay, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // Only a break can leave this block without returning, so the code after it runs only for a
    // lookup that returned null.
    missingId: {
      id = R.id.ivCornerOds;
      ImageView ivCornerOds = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerOds == null) {
        break missingId;
      }

      id = R.id.ivScoreMode;
      ImageView ivScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreMode == null) {
        break missingId;
      }

      id = R.id.ivScoreOds;
      ImageView ivScoreOds = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreOds == null) {
        break missingId;
      }

      id = R.id.llCornerOds;
      LinearLayout llCornerOds = ViewBindings.findChildViewById(rootView, id);
      if (llCornerOds == null) {
        break missingId;
      }

      id = R.id.llScoreMode;
      LinearLayout llScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (llScoreMode == null) {
        break missingId;
      }

      id = R.id.llScoreOds;
      LinearLayout llScoreOds = ViewBindings.findChildViewById(rootView, id);
      if (llScoreOds == null) {
        break missingId;
      }

      id = R.id.rl_dialog_bottom;
      // findChildViewById is generic, so this assignment is an unchecked cast; if rl_dialog_bottom
      // is not a LinearLayout, ClassCastException is thrown here instead of the missing-view
      // error.
      LinearLayout rlDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogBottom == null) {
        break missingId;
      }

      id = R.id.rl_score_mode;
      RelativeLayout rlScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreMode == null) {
        break missingId;
      }

      id = R.id.rl_score_sort;
      RelativeLayout rlScoreSort = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreSort == null) {
        break missingId;
      }

      id = R.id.tvCornerOds;
      TextView tvCornerOds = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerOds == null) {
        break missingId;
      }

      id = R.id.tvScoreMode;
      TextView tvScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMode == null) {
        break missingId;
      }

      id = R.id.tvScoreOds;
      TextView tvScoreOds = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreOds == null) {
        break missingId;
      }

      id = R.id.tvSortByLeague;
      TextView tvSortByLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByLeague == null) {
        break missingId;
      }

      id = R.id.tvSortByTime;
      TextView tvSortByTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByTime == null) {
        break missingId;
      }

      id = R.id.tvSortCancel;
      TextView tvSortCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortCancel == null) {
        break missingId;
      }

      id = R.id.tvSortOk;
      TextView tvSortOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title01;
      TextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout; any other root throws
      // ClassCastException after all eighteen children were found.
      return new ScoreSettingBinding((RelativeLayout) rootView, ivCornerOds, ivScoreMode, ivScoreOds,
          llCornerOds, llScoreMode, llScoreOds, rlDialogBottom, rlScoreMode, rlScoreSort,
          tvCornerOds, tvScoreMode, tvScoreOds, tvSortByLeague, tvSortByTime, tvSortCancel,
          tvSortOk, tvTitle, tvTitle01);
    }
    // Example: if the first twelve views are found but tvSortByLeague is not, id holds
    // R.id.tvSortByLeague here, the five later ids are never searched, and the message ends with
    // its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
