/*
 * Binds the six text views of the k_df layout under a FrameLayout root. The inflate overloads
 * build the tree and pass it to bind. bind looks up every view by ID in a fixed order, then either
 * returns a complete instance or throws with the resource name of the first missing ID.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KDfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvScheduleAsiaRateTitle;

  @NonNull
  public final TextView tvScheduleBigSmallTitle;

  @NonNull
  public final TextView tvScheduleCornersTitle;

  @NonNull
  public final TextView tvScheduleLeftTeamTitle;

  @NonNull
  public final TextView tvScheduleRightTeamRight;

  @NonNull
  public final TextView tvScheduleScoreTitle;

  /**
   * Called only from bind once all six views have been found, so every field is non-null.
   */
  private KDfBinding(@NonNull FrameLayout rootView, @NonNull TextView tvScheduleAsiaRateTitle,
      @NonNull TextView tvScheduleBigSmallTitle, @NonNull TextView tvScheduleCornersTitle,
      @NonNull TextView tvScheduleLeftTeamTitle, @NonNull TextView tvScheduleRightTeamRight,
      @NonNull TextView tvScheduleScoreTitle) {
    this.rootView = rootView;
    this.tvScheduleAsiaRateTitle = tvScheduleAsiaRateTitle;
    this.tvScheduleBigSmallTitle = tvScheduleBigSmallTitle;
    this.tvScheduleCornersTitle = tvScheduleCornersTitle;
    this.tvScheduleLeftTeamTitle = tvScheduleLeftTeamTitle;
    this.tvScheduleRightTeamRight = tvScheduleRightTeamRight;
    this.tvScheduleScoreTitle = tvScheduleScoreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KDfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a detached root with no parent-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs;
    // attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.k_df, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KDfBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the rest of the block and lands on the throw, with id naming the view just
    // missed. If only tv_schedule_corners_title is absent, for example, the first two lookups
    // succeed and the third breaks.
    missingId: {
      id = R.id.tv_schedule_asia_rate_title;
      TextView tvScheduleAsiaRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleAsiaRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_big_small_title;
      TextView tvScheduleBigSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleBigSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_corners_title;
      TextView tvScheduleCornersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCornersTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_left_team_title;
      TextView tvScheduleLeftTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleLeftTeamTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_right_team_right;
      TextView tvScheduleRightTeamRight = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleRightTeamRight == null) {
        break missingId;
      }

      id = R.id.tv_schedule_score_title;
      TextView tvScheduleScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleScoreTitle == null) {
        break missingId;
      }

      return new KDfBinding((FrameLayout) rootView, tvScheduleAsiaRateTitle,
          tvScheduleBigSmallTitle, tvScheduleCornersTitle, tvScheduleLeftTeamTitle,
          tvScheduleRightTeamRight, tvScheduleScoreTitle);
    }
    // Reached only through a break, never after the return, so id always names a lookup that
    // failed; getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
