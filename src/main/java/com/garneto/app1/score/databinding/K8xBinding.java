/*
 * Builds a holder of typed view references for layout k_8x, either by inflating that layout or by
 * taking a root that is already inflated. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind looks up twenty required descendants by ID in a fixed
 * order. It either returns a binding with all of them set next to a LinearLayout root, or throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;
import com.garneto.app1.score.component.widget.MatchEventView;
import com.garneto.app1.score.ui.detail.widget.FootballMatchArcView;
import com.garneto.app1.score.ui.detail.widget.FootballMatchContrastSoccerView;

/**
 * Final, with a private constructor, so instances come only from bind or the two inflate methods.
 */
public final class K8xBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor. The view carrying the
   * matching ID must be of the declared type, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clWeatherRoot;

  @NonNull
  public final FootballMatchContrastSoccerView footballContrastSoccerView;

  @NonNull
  public final FootballMatchArcView footballGoalKicks;

  @NonNull
  public final FootballMatchArcView footballPossession;

  @NonNull
  public final FootballMatchArcView footballShootOnGoal;

  @NonNull
  public final ImageView ivFootballGuestLogo;

  @NonNull
  public final ImageView ivFootballHostLogo;

  @NonNull
  public final LinearLayout llArcAttack;

  @NonNull
  public final LinearLayout llArcView;

  @NonNull
  public final FrameLayout llFootballProgressContainer;

  @NonNull
  public final MatchEventView mevFootballEventProgress;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbGoal;

  @NonNull
  public final RadioButton rbKey;

  @NonNull
  public final RadioButton rbStatistic;

  /**
   * Declared as plain View, so a view of any type with this ID is accepted.
   */
  @NonNull
  public final View rgDivider1;

  @NonNull
  public final View rgDivider2;

  @NonNull
  public final RadioGroup rgEventSwitch;

  @NonNull
  public final RelativeLayout rlMsgTitle;

  /**
   * Only stores references. All null checks happen in bind before this runs, so every argument is
   * already non-null.
   */
  private K8xBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout clWeatherRoot,
      @NonNull FootballMatchContrastSoccerView footballContrastSoccerView,
      @NonNull FootballMatchArcView footballGoalKicks,
      @NonNull FootballMatchArcView footballPossession,
      @NonNull FootballMatchArcView footballShootOnGoal, @NonNull ImageView ivFootballGuestLogo,
      @NonNull ImageView ivFootballHostLogo, @NonNull LinearLayout llArcAttack,
      @NonNull LinearLayout llArcView, @NonNull FrameLayout llFootballProgressContainer,
      @NonNull MatchEventView mevFootballEventProgress, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbGoal, @NonNull RadioButton rbKey, @NonNull RadioButton rbStatistic,
      @NonNull View rgDivider1, @NonNull View rgDivider2, @NonNull RadioGroup rgEventSwitch,
      @NonNull RelativeLayout rlMsgTitle) {
    this.rootView = rootView;
    this.clWeatherRoot = clWeatherRoot;
    this.footballContrastSoccerView = footballContrastSoccerView;
    this.footballGoalKicks = footballGoalKicks;
    this.footballPossession = footballPossession;
    this.footballShootOnGoal = footballShootOnGoal;
    this.ivFootballGuestLogo = ivFootballGuestLogo;
    this.ivFootballHostLogo = ivFootballHostLogo;
    this.llArcAttack = llArcAttack;
    this.llArcView = llArcView;
    this.llFootballProgressContainer = llFootballProgressContainer;
    this.mevFootballEventProgress = mevFootballEventProgress;
    this.rbAll = rbAll;
    this.rbGoal = rbGoal;
    this.rbKey = rbKey;
    this.rbStatistic = rbStatistic;
    this.rgDivider1 = rgDivider1;
    this.rgDivider2 = rgDivider2;
    this.rgEventSwitch = rgEventSwitch;
    this.rlMsgTitle = rlMsgTitle;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static K8xBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K8xBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // would return the parent instead of the layout root that bind needs; parent is passed only so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.k_8x, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K8xBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the shared throw below, with id still
    // holding the ID that failed. If rbAll and rbKey were both absent, only rbAll is reported,
    // since it is checked first.
    missingId: {
      id = R.id.clWeatherRoot;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when the ID is absent.
      FrameLayout clWeatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherRoot == null) {
        break missingId;
      }

      id = R.id.football_contrastSoccer_view;
      FootballMatchContrastSoccerView footballContrastSoccerView = ViewBindings.findChildViewById(rootView, id);
      if (footballContrastSoccerView == null) {
        break missingId;
      }

      id = R.id.footballGoalKicks;
      FootballMatchArcView footballGoalKicks = ViewBindings.findChildViewById(rootView, id);
      if (footballGoalKicks == null) {
        break missingId;
      }

      id = R.id.footballPossession;
      FootballMatchArcView footballPossession = ViewBindings.findChildViewById(rootView, id);
      if (footballPossession == null) {
        break missingId;
      }

      id = R.id.footballShootOnGoal;
      FootballMatchArcView footballShootOnGoal = ViewBindings.findChildViewById(rootView, id);
      if (footballShootOnGoal == null) {
        break missingId;
      }

      id = R.id.iv_football_guest_logo;
      ImageView ivFootballGuestLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFootballGuestLogo == null) {
        break missingId;
      }

      id = R.id.iv_football_host_logo;
      ImageView ivFootballHostLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFootballHostLogo == null) {
        break missingId;
      }

      id = R.id.llArcAttack;
      LinearLayout llArcAttack = ViewBindings.findChildViewById(rootView, id);
      if (llArcAttack == null) {
        break missingId;
      }

      id = R.id.ll_arc_view;
      LinearLayout llArcView = ViewBindings.findChildViewById(rootView, id);
      if (llArcView == null) {
        break missingId;
      }

      id = R.id.ll_football_progress_container;
      FrameLayout llFootballProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFootballProgressContainer == null) {
        break missingId;
      }

      id = R.id.mev_football_event_progress;
      MatchEventView mevFootballEventProgress = ViewBindings.findChildViewById(rootView, id);
      if (mevFootballEventProgress == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbGoal;
      RadioButton rbGoal = ViewBindings.findChildViewById(rootView, id);
      if (rbGoal == null) {
        break missingId;
      }

      id = R.id.rbKey;
      RadioButton rbKey = ViewBindings.findChildViewById(rootView, id);
      if (rbKey == null) {
        break missingId;
      }

      id = R.id.rbStatistic;
      RadioButton rbStatistic = ViewBindings.findChildViewById(rootView, id);
      if (rbStatistic == null) {
        break missingId;
      }

      id = R.id.rg_divider_1;
      View rgDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (rgDivider1 == null) {
        break missingId;
      }

      id = R.id.rg_divider_2;
      View rgDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (rgDivider2 == null) {
        break missingId;
      }

      id = R.id.rgEventSwitch;
      RadioGroup rgEventSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgEventSwitch == null) {
        break missingId;
      }

      id = R.id.rlMsgTitle;
      RelativeLayout rlMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null; the cast requires rootView to be
      // a LinearLayout.
      return new K8xBinding((LinearLayout) rootView, clWeatherRoot, footballContrastSoccerView,
          footballGoalKicks, footballPossession, footballShootOnGoal, ivFootballGuestLogo,
          ivFootballHostLogo, llArcAttack, llArcView, llFootballProgressContainer,
          mevFootballEventProgress, rbAll, rbGoal, rbKey, rbStatistic, rgDivider1, rgDivider2,
          rgEventSwitch, rlMsgTitle);
    }
    // Turns the numeric ID into its full resource name, so the message reads like "Missing
    // required view with ID: <package>:id/rbKey".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never get a binding with a field left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
