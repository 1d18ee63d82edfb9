/*
 * Binds layout k_dq, a FrameLayout root holding six required TextViews. Both inflate methods end
 * in bind. bind looks up each child by id in declaration order and throws a NullPointerException
 * with the resource name of the first absent one. The binding keeps no state beyond its final view
 * fields, set once in the private constructor.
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

public final class KDqBinding implements ViewBinding {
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
   * Reachable only from bind, after every argument has been checked non-null.
   */
  private KDqBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvScheduleAsiaRateTitle, @NonNull TextView tvScheduleBigSmallTitle,
      @NonNull TextView tvScheduleCornersTitle, @NonNull TextView tvScheduleLeftTeamTitle,
      @NonNull TextView tvScheduleRightTeamRight, @NonNull TextView tvScheduleScoreTitle) {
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
  public static KDqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by the explicit addView below, never by the inflater; true with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.k_dq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KDqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; with all six present the block returns and the throw below is never reached.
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

      // The cast requires the bound root to be a FrameLayout.
      return new KDqBinding((FrameLayout) rootView, tvScheduleAsiaRateTitle,
          tvScheduleBigSmallTitle, tvScheduleCornersTitle, tvScheduleLeftTeamTitle,
          tvScheduleRightTeamRight, tvScheduleScoreTitle);
    }
    // getResourceName turns the int id into a name like package:id/entry, the form shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
