/*
 * Binds layout k_xd, a LinearLayout with five TextView children whose ids name schedule column
 * titles. inflate inflates that layout and passes its root to bind. bind looks the five titles up
 * by id in turn and returns a binding only when all are present; otherwise it throws with the name
 * of the first id that failed.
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

public final class KXdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScheduleAsiaRateTitle;

  @NonNull
  public final TextView tvScheduleBigSmallTitle;

  @NonNull
  public final TextView tvScheduleLeftTeamTitle;

  /**
   * The field name and its id tv_schedule_right_team_right both end in right, unlike the title
   * suffix of the other four.
   */
  @NonNull
  public final TextView tvScheduleRightTeamRight;

  @NonNull
  public final TextView tvScheduleScoreTitle;

  private KXdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScheduleAsiaRateTitle,
      @NonNull TextView tvScheduleBigSmallTitle, @NonNull TextView tvScheduleLeftTeamTitle,
      @NonNull TextView tvScheduleRightTeamRight, @NonNull TextView tvScheduleScoreTitle) {
    this.rootView = rootView;
    this.tvScheduleAsiaRateTitle = tvScheduleAsiaRateTitle;
    this.tvScheduleBigSmallTitle = tvScheduleBigSmallTitle;
    this.tvScheduleLeftTeamTitle = tvScheduleLeftTeamTitle;
    this.tvScheduleRightTeamRight = tvScheduleRightTeamRight;
    this.tvScheduleScoreTitle = tvScheduleScoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KXdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root carries no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KXdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is still passed so the root's layout parameters are created for that container type;
    // attaching happens separately.
    View root = inflater.inflate(R.layout.k_xd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KXdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    // Each step sets id before its lookup, so a failing lookup leaves its own id behind for the
    // message below.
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

      // All five lookups have returned non-null views at this point. The root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new KXdBinding((LinearLayout) rootView, tvScheduleAsiaRateTitle,
          tvScheduleBigSmallTitle, tvScheduleLeftTeamTitle, tvScheduleRightTeamRight,
          tvScheduleScoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
