/*
 * Wraps the layout R.layout.k_tw in an object whose final fields point at its thirteen child
 * views, so callers reach them without repeated ID lookups. Both inflate overloads turn the layout
 * into a view tree and pass its root to bind. bind looks up every child by ID in a fixed order.
 * Only when all thirteen are found does it call the private constructor; otherwise it throws a
 * NullPointerException naming the first missing ID. The root must be a LinearLayout and is
 * returned unchanged by getRoot, and nothing is reassigned after construction.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class BaseballSettingsBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; every public field below is a descendant
   * of it found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGoalVibrationBaseball;

  @NonNull
  public final CheckBox cbGoalVoiceBaseball;

  @NonNull
  public final CheckBox cbPanScoreBaseball;

  @NonNull
  public final LinearLayout llLanguageSwitch;

  @NonNull
  public final LinearLayout llMatchPush;

  @NonNull
  public final LinearLayout llMatchRemainBaseball;

  @NonNull
  public final CheckBox notificationPushSwitch;

  @NonNull
  public final LinearLayout tipsInApp;

  @NonNull
  public final LinearLayout tipsOutApp;

  @NonNull
  public final TextView tvEventPushCount;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMatchRemainBaseball;

  @NonNull
  public final CheckBox tvMatchSort;

  private BaseballSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGoalVibrationBaseball,
      @NonNull CheckBox cbGoalVoiceBaseball, @NonNull CheckBox cbPanScoreBaseball,
      @NonNull LinearLayout llLanguageSwitch, @NonNull LinearLayout llMatchPush,
      @NonNull LinearLayout llMatchRemainBaseball, @NonNull CheckBox notificationPushSwitch,
      @NonNull LinearLayout tipsInApp, @NonNull LinearLayout tipsOutApp,
      @NonNull TextView tvEventPushCount, @NonNull TextView tvLanguage,
      @NonNull TextView tvMatchRemainBaseball, @NonNull CheckBox tvMatchSort) {
    this.rootView = rootView;
    this.cbGoalVibrationBaseball = cbGoalVibrationBaseball;
    this.cbGoalVoiceBaseball = cbGoalVoiceBaseball;
    this.cbPanScoreBaseball = cbPanScoreBaseball;
    this.llLanguageSwitch = llLanguageSwitch;
    this.llMatchPush = llMatchPush;
    this.llMatchRemainBaseball = llMatchRemainBaseball;
    this.notificationPushSwitch = notificationPushSwitch;
    this.tipsInApp = tipsInApp;
    this.tipsOutApp = tipsOutApp;
    this.tvEventPushCount = tvEventPushCount;
    this.tvLanguage = tvLanguage;
    this.tvMatchRemainBaseball = tvMatchRemainBaseball;
    this.tvMatchSort = tvMatchSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static BaseballSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseballSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to that
    // parent without adding the view, so attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.k_tw, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseballSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the failing view. For
    // example, if tv_language and tv_match_sort are both absent, id holds R.id.tv_language, the
    // later lookups never run, and only that name is reported.
    missingId: {
      id = R.id.cb_goal_vibration_baseball;
      CheckBox cbGoalVibrationBaseball = ViewBindings.findChildViewById(rootView, id);
      if (cbGoalVibrationBaseball == null) {
        break missingId;
      }

      id = R.id.cb_goal_voice_baseball;
      CheckBox cbGoalVoiceBaseball = ViewBindings.findChildViewById(rootView, id);
      if (cbGoalVoiceBaseball == null) {
        break missingId;
      }

      id = R.id.cb_pan_score_baseball;
      CheckBox cbPanScoreBaseball = ViewBindings.findChildViewById(rootView, id);
      if (cbPanScoreBaseball == null) {
        break missingId;
      }

      id = R.id.ll_Language_switch;
      LinearLayout llLanguageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.ll_match_push;
      LinearLayout llMatchPush = ViewBindings.findChildViewById(rootView, id);
      if (llMatchPush == null) {
        break missingId;
      }

      id = R.id.ll_match_remain_baseball;
      LinearLayout llMatchRemainBaseball = ViewBindings.findChildViewById(rootView, id);
      if (llMatchRemainBaseball == null) {
        break missingId;
      }

      id = R.id.notificationPushSwitch;
      CheckBox notificationPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationPushSwitch == null) {
        break missingId;
      }

      id = R.id.tipsInApp;
      LinearLayout tipsInApp = ViewBindings.findChildViewById(rootView, id);
      if (tipsInApp == null) {
        break missingId;
      }

      id = R.id.tipsOutApp;
      LinearLayout tipsOutApp = ViewBindings.findChildViewById(rootView, id);
      if (tipsOutApp == null) {
        break missingId;
      }

      id = R.id.tv_event_push_count;
      TextView tvEventPushCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPushCount == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_match_remain_baseball;
      TextView tvMatchRemainBaseball = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRemainBaseball == null) {
        break missingId;
      }

      id = R.id.tv_match_sort;
      CheckBox tvMatchSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout; the
      // inflate paths pass the layout's own root.
      return new BaseballSettingsBinding((LinearLayout) rootView, cbGoalVibrationBaseball, cbGoalVoiceBaseball,
          cbPanScoreBaseball, llLanguageSwitch, llMatchPush, llMatchRemainBaseball,
          notificationPushSwitch, tipsInApp, tipsOutApp, tvEventPushCount, tvLanguage,
          tvMatchRemainBaseball, tvMatchSort);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/tv_language rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
