/*
 * Binds layout k_xb, a FrameLayout containing a LinearLayout and eight TextViews whose ids name a
 * match date, time, host and guest names, half and whole scores, a player time and a score. bind
 * uses the root itself as flItemScheduleRoot, then finds the nine children by id in the order the
 * fields are declared. The inflate overloads produce the view tree and feed its root into bind,
 * which returns a binding only when every child exists.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KXbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout object as rootView, exposed publicly because the layout's root carries
   * this id. getRoot and this field give back one view.
   */
  @NonNull
  public final FrameLayout flItemScheduleRoot;

  @NonNull
  public final LinearLayout llItemScheduleScoreContainer;

  @NonNull
  public final TextView tvItemMatchDate;

  @NonNull
  public final TextView tvItemMatchGuestName;

  @NonNull
  public final TextView tvItemMatchHalfScore;

  @NonNull
  public final TextView tvItemMatchHostName;

  @NonNull
  public final TextView tvItemMatchTime;

  @NonNull
  public final TextView tvItemMatchWholeScore;

  /**
   * Its id is tv_playerTime, in mixed case, unlike the other ids of this layout.
   */
  @NonNull
  public final TextView tvPlayerTime;

  @NonNull
  public final TextView tvScore;

  private KXbBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemScheduleRoot,
      @NonNull LinearLayout llItemScheduleScoreContainer, @NonNull TextView tvItemMatchDate,
      @NonNull TextView tvItemMatchGuestName, @NonNull TextView tvItemMatchHalfScore,
      @NonNull TextView tvItemMatchHostName, @NonNull TextView tvItemMatchTime,
      @NonNull TextView tvItemMatchWholeScore, @NonNull TextView tvPlayerTime,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.flItemScheduleRoot = flItemScheduleRoot;
    this.llItemScheduleScoreContainer = llItemScheduleScoreContainer;
    this.tvItemMatchDate = tvItemMatchDate;
    this.tvItemMatchGuestName = tvItemMatchGuestName;
    this.tvItemMatchHalfScore = tvItemMatchHalfScore;
    this.tvItemMatchHostName = tvItemMatchHostName;
    this.tvItemMatchTime = tvItemMatchTime;
    this.tvItemMatchWholeScore = tvItemMatchWholeScore;
    this.tvPlayerTime = tvPlayerTime;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KXbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KXbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_xb, parent, false);
    if (attachToParent) {
      // Attaching after inflating keeps the value passed to bind as the row's own root, not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KXbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    missingId: {
      // The root serves as flItemScheduleRoot, so no lookup is needed and id is not set. If the
      // root is not a FrameLayout, this cast throws ClassCastException before any child is
      // searched.
      FrameLayout flItemScheduleRoot = (FrameLayout) rootView;

      id = R.id.ll_item_schedule_score_container;
      LinearLayout llItemScheduleScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemScheduleScoreContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_match_date;
      TextView tvItemMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchDate == null) {
        break missingId;
      }

      id = R.id.tv_item_match_guest_name;
      TextView tvItemMatchGuestName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchGuestName == null) {
        break missingId;
      }

      id = R.id.tv_item_match_half_score;
      TextView tvItemMatchHalfScore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchHalfScore == null) {
        break missingId;
      }

      id = R.id.tv_item_match_host_name;
      TextView tvItemMatchHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchHostName == null) {
        break missingId;
      }

      id = R.id.tv_item_match_time;
      TextView tvItemMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_item_match_whole_score;
      TextView tvItemMatchWholeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMatchWholeScore == null) {
        break missingId;
      }

      id = R.id.tv_playerTime;
      TextView tvPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTime == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Casts rootView again, so the first two arguments refer to the same FrameLayout instance.
      return new KXbBinding((FrameLayout) rootView, flItemScheduleRoot, llItemScheduleScoreContainer,
          tvItemMatchDate, tvItemMatchGuestName, tvItemMatchHalfScore, tvItemMatchHostName,
          tvItemMatchTime, tvItemMatchWholeScore, tvPlayerTime, tvScore);
    }
    // For example, a layout lacking tv_item_match_half_score passes the first three lookups, then
    // exits with id set to that view's id. The message then carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
