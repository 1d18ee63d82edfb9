/*
 * Gives typed access to thirty-one views inside a layout whose root is a LinearLayout: ten
 * CheckBoxes, nine TextViews, nine LinearLayouts, two RelativeLayouts and one plain View. inflate
 * creates the tree from R.layout.k_ta and hands its root to bind, which finds each id in a fixed
 * order. bind stops at the first absent id and throws a NullPointerException carrying that id's
 * resource name. No view is wrapped in a nested binding; each field holds the found view itself.
 * Only bind reaches the private constructor, so every instance has all thirty-one fields set.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apptishi;

  /**
   * The ten CheckBox fields give direct access to checked state; the binding itself neither reads
   * nor writes it.
   */
  @NonNull
  public final CheckBox cbGoalVibration;

  @NonNull
  public final CheckBox cbRedVibration;

  @NonNull
  public final CheckBox cbRedVoice;

  @NonNull
  public final CheckBox cornerkickWarnSwitch;

  @NonNull
  public final CheckBox dataTrackingCb;

  /**
   * dividerOdd is the only field typed as plain View, so no subtype method is available on it
   * without a cast.
   */
  @NonNull
  public final View dividerOdd;

  /**
   * The nine LinearLayout fields and the two RelativeLayout fields keep their layout types, so
   * their children and layout-specific params can be reached without casting.
   */
  @NonNull
  public final LinearLayout layoutEventPush;

  @NonNull
  public final LinearLayout linearIndexType;

  @NonNull
  public final LinearLayout linearOdsCompany;

  @NonNull
  public final LinearLayout llGoalVoiceContainer;

  @NonNull
  public final LinearLayout llLanguageSwitch;

  @NonNull
  public final LinearLayout llMatchPush;

  @NonNull
  public final LinearLayout llMatchRemain;

  @NonNull
  public final CheckBox notificationPushSwitch;

  @NonNull
  public final CheckBox rankSwitch;

  @NonNull
  public final CheckBox redYellowSwitch;

  @NonNull
  public final RelativeLayout rlIndex;

  @NonNull
  public final RelativeLayout rlOdd;

  @NonNull
  public final CheckBox timeAxisSwitch;

  @NonNull
  public final LinearLayout tipsInApp;

  @NonNull
  public final LinearLayout tipsOutApp;

  /**
   * The TextView fields are handed over exactly as found; the binding sets no text on any of them.
   */
  @NonNull
  public final TextView tvCornerKick;

  @NonNull
  public final TextView tvDdsCompany;

  @NonNull
  public final TextView tvGoalVoice;

  @NonNull
  public final TextView tvIndexType;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMatchRemain;

  @NonNull
  public final TextView tvScoreEventPushCount;

  @NonNull
  public final TextView tvZhSh;

  @NonNull
  public final CheckBox yellowWarnSwitch;

  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView apptishi,
      @NonNull CheckBox cbGoalVibration, @NonNull CheckBox cbRedVibration,
      @NonNull CheckBox cbRedVoice, @NonNull CheckBox cornerkickWarnSwitch,
      @NonNull CheckBox dataTrackingCb, @NonNull View dividerOdd,
      @NonNull LinearLayout layoutEventPush, @NonNull LinearLayout linearIndexType,
      @NonNull LinearLayout linearOdsCompany, @NonNull LinearLayout llGoalVoiceContainer,
      @NonNull LinearLayout llLanguageSwitch, @NonNull LinearLayout llMatchPush,
      @NonNull LinearLayout llMatchRemain, @NonNull CheckBox notificationPushSwitch,
      @NonNull CheckBox rankSwitch, @NonNull CheckBox redYellowSwitch,
      @NonNull RelativeLayout rlIndex, @NonNull RelativeLayout rlOdd,
      @NonNull CheckBox timeAxisSwitch, @NonNull LinearLayout tipsInApp,
      @NonNull LinearLayout tipsOutApp, @NonNull TextView tvCornerKick,
      @NonNull TextView tvDdsCompany, @NonNull TextView tvGoalVoice, @NonNull TextView tvIndexType,
      @NonNull TextView tvLanguage, @NonNull TextView tvMatchRemain,
      @NonNull TextView tvScoreEventPushCount, @NonNull TextView tvZhSh,
      @NonNull CheckBox yellowWarnSwitch) {
    this.rootView = rootView;
    this.apptishi = apptishi;
    this.cbGoalVibration = cbGoalVibration;
    this.cbRedVibration = cbRedVibration;
    this.cbRedVoice = cbRedVoice;
    this.cornerkickWarnSwitch = cornerkickWarnSwitch;
    this.dataTrackingCb = dataTrackingCb;
    this.dividerOdd = dividerOdd;
    this.layoutEventPush = layoutEventPush;
    this.linearIndexType = linearIndexType;
    this.linearOdsCompany = linearOdsCompany;
    this.llGoalVoiceContainer = llGoalVoiceContainer;
    this.llLanguageSwitch = llLanguageSwitch;
    this.llMatchPush = llMatchPush;
    this.llMatchRemain = llMatchRemain;
    this.notificationPushSwitch = notificationPushSwitch;
    this.rankSwitch = rankSwitch;
    this.redYellowSwitch = redYellowSwitch;
    this.rlIndex = rlIndex;
    this.rlOdd = rlOdd;
    this.timeAxisSwitch = timeAxisSwitch;
    this.tipsInApp = tipsInApp;
    this.tipsOutApp = tipsOutApp;
    this.tvCornerKick = tvCornerKick;
    this.tvDdsCompany = tvDdsCompany;
    this.tvGoalVoice = tvGoalVoice;
    this.tvIndexType = tvIndexType;
    this.tvLanguage = tvLanguage;
    this.tvMatchRemain = tvMatchRemain;
    this.tvScoreEventPushCount = tvScoreEventPushCount;
    this.tvZhSh = tvZhSh;
    this.yellowWarnSwitch = yellowWarnSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast, so the root is never of another type.
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the returned
    // root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to derive the root's layout params, and attachToRoot is
    // false so it never attaches the view itself; any attaching is left to the next step.
    View root = inflater.inflate(R.layout.k_ta, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, if both
    // rlOdd and tv_language are absent, rlOdd is checked first, so id holds R.id.rlOdd at the
    // break and the message names it.
    missingId: {
      id = R.id.apptishi;
      // Assigning the result to a typed local adds an implicit cast, so a view of the wrong class
      // under this id throws ClassCastException rather than being reported as missing.
      TextView apptishi = ViewBindings.findChildViewById(rootView, id);
      if (apptishi == null) {
        break missingId;
      }

      id = R.id.cb_goal_vibration;
      CheckBox cbGoalVibration = ViewBindings.findChildViewById(rootView, id);
      if (cbGoalVibration == null) {
        break missingId;
      }

      id = R.id.cb_red_vibration;
      CheckBox cbRedVibration = ViewBindings.findChildViewById(rootView, id);
      if (cbRedVibration == null) {
        break missingId;
      }

      id = R.id.cb_red_voice;
      CheckBox cbRedVoice = ViewBindings.findChildViewById(rootView, id);
      if (cbRedVoice == null) {
        break missingId;
      }

      id = R.id.cornerkick_warn_Switch;
      CheckBox cornerkickWarnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cornerkickWarnSwitch == null) {
        break missingId;
      }

      id = R.id.data_tracking_cb;
      CheckBox dataTrackingCb = ViewBindings.findChildViewById(rootView, id);
      if (dataTrackingCb == null) {
        break missingId;
      }

      id = R.id.dividerOdd;
      // This lookup uses plain View, so any view class under this id is accepted; every other
      // lookup here enforces a subtype through its cast.
      View dividerOdd = ViewBindings.findChildViewById(rootView, id);
      if (dividerOdd == null) {
        break missingId;
      }

      id = R.id.layout_event_push;
      LinearLayout layoutEventPush = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventPush == null) {
        break missingId;
      }

      id = R.id.linear_index_type;
      LinearLayout linearIndexType = ViewBindings.findChildViewById(rootView, id);
      if (linearIndexType == null) {
        break missingId;
      }

      id = R.id.linear_ods_company;
      LinearLayout linearOdsCompany = ViewBindings.findChildViewById(rootView, id);
      if (linearOdsCompany == null) {
        break missingId;
      }

      id = R.id.ll_goal_voice_container;
      LinearLayout llGoalVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoalVoiceContainer == null) {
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

      id = R.id.ll_match_remain;
      LinearLayout llMatchRemain = ViewBindings.findChildViewById(rootView, id);
      if (llMatchRemain == null) {
        break missingId;
      }

      id = R.id.notificationPushSwitch;
      CheckBox notificationPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationPushSwitch == null) {
        break missingId;
      }

      id = R.id.rankSwitch;
      CheckBox rankSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rankSwitch == null) {
        break missingId;
      }

      id = R.id.redYellowSwitch;
      CheckBox redYellowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (redYellowSwitch == null) {
        break missingId;
      }

      id = R.id.rlIndex;
      // The view under this id must be a RelativeLayout or a subclass of it; a LinearLayout here
      // would throw ClassCastException instead of breaking out.
      RelativeLayout rlIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlIndex == null) {
        break missingId;
      }

      id = R.id.rlOdd;
      RelativeLayout rlOdd = ViewBindings.findChildViewById(rootView, id);
      if (rlOdd == null) {
        break missingId;
      }

      id = R.id.timeAxisSwitch;
      CheckBox timeAxisSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timeAxisSwitch == null) {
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

      id = R.id.tv_corner_kick;
      TextView tvCornerKick = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerKick == null) {
        break missingId;
      }

      id = R.id.tv_dds_company;
      TextView tvDdsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDdsCompany == null) {
        break missingId;
      }

      id = R.id.tv_goal_voice;
      TextView tvGoalVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalVoice == null) {
        break missingId;
      }

      id = R.id.tv_index_type;
      TextView tvIndexType = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexType == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_match_remain;
      TextView tvMatchRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRemain == null) {
        break missingId;
      }

      id = R.id.tv_score_event_push_count;
      TextView tvScoreEventPushCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreEventPushCount == null) {
        break missingId;
      }

      id = R.id.tv_zh_sh;
      TextView tvZhSh = ViewBindings.findChildViewById(rootView, id);
      if (tvZhSh == null) {
        break missingId;
      }

      id = R.id.yellow_warn_switch;
      CheckBox yellowWarnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (yellowWarnSwitch == null) {
        break missingId;
      }

      // This line is reached only when all thirty-one lookups succeed. The root must be a
      // LinearLayout, or the cast throws ClassCastException even though every child was found.
      return new SettingsBinding((LinearLayout) rootView, apptishi, cbGoalVibration, cbRedVibration,
          cbRedVoice, cornerkickWarnSwitch, dataTrackingCb, dividerOdd, layoutEventPush,
          linearIndexType, linearOdsCompany, llGoalVoiceContainer, llLanguageSwitch, llMatchPush,
          llMatchRemain, notificationPushSwitch, rankSwitch, redYellowSwitch, rlIndex, rlOdd,
          timeAxisSwitch, tipsInApp, tipsOutApp, tvCornerKick, tvDdsCompany, tvGoalVoice,
          tvIndexType, tvLanguage, tvMatchRemain, tvScoreEventPushCount, tvZhSh, yellowWarnSwitch);
    }
    // This line is reached only through a break, with id still holding the failed id.
    // getResourceName turns that number into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
