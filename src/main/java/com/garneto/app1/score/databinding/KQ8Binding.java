/*
 * Wraps the k_q8 layout, whose root is a LinearLayout, in an object exposing fourteen of its
 * descendants: five CheckBoxes, six LinearLayouts and three TextViews. Either inflate overload
 * builds the tree and passes the root to bind. bind resolves the fourteen IDs one after another
 * and aborts with a NullPointerException naming the first ID it cannot find. Only when all
 * fourteen are present does it call the private constructor. The fields are final public
 * references, so callers read views straight from the binding and reach the root via getRoot.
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

public final class KQ8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGoalVibrationTennis;

  @NonNull
  public final CheckBox cbGoalVoiceTennis;

  @NonNull
  public final CheckBox cbPanScoreTennis;

  @NonNull
  public final LinearLayout llLanguageSwitch;

  @NonNull
  public final LinearLayout llMatchPush;

  @NonNull
  public final LinearLayout llMatchRemainTennis;

  @NonNull
  public final LinearLayout llScopeContainer;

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
  public final TextView tvMatchRemainTennis;

  /**
   * Held as a CheckBox even though the name starts with tv, so the view behind R.id.tv_match_sort
   * must be a CheckBox or a subclass for bind to succeed.
   */
  @NonNull
  public final CheckBox tvMatchSort;

  /**
   * Only bind calls this, after confirming that each of the fourteen views exists.
   */
  private KQ8Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGoalVibrationTennis,
      @NonNull CheckBox cbGoalVoiceTennis, @NonNull CheckBox cbPanScoreTennis,
      @NonNull LinearLayout llLanguageSwitch, @NonNull LinearLayout llMatchPush,
      @NonNull LinearLayout llMatchRemainTennis, @NonNull LinearLayout llScopeContainer,
      @NonNull CheckBox notificationPushSwitch, @NonNull LinearLayout tipsInApp,
      @NonNull LinearLayout tipsOutApp, @NonNull TextView tvEventPushCount,
      @NonNull TextView tvLanguage, @NonNull TextView tvMatchRemainTennis,
      @NonNull CheckBox tvMatchSort) {
    this.rootView = rootView;
    this.cbGoalVibrationTennis = cbGoalVibrationTennis;
    this.cbGoalVoiceTennis = cbGoalVoiceTennis;
    this.cbPanScoreTennis = cbPanScoreTennis;
    this.llLanguageSwitch = llLanguageSwitch;
    this.llMatchPush = llMatchPush;
    this.llMatchRemainTennis = llMatchRemainTennis;
    this.llScopeContainer = llScopeContainer;
    this.notificationPushSwitch = notificationPushSwitch;
    this.tipsInApp = tipsInApp;
    this.tipsOutApp = tipsOutApp;
    this.tvEventPushCount = tvEventPushCount;
    this.tvLanguage = tvLanguage;
    this.tvMatchRemainTennis = tvMatchRemainTennis;
    this.tvMatchSort = tvMatchSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KQ8Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root
    // wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KQ8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attachment is forced off here
    // and done separately, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.k_q8, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KQ8Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call at its end.
    missingId: {
      id = R.id.cb_goal_vibration_tennis;
      // findChildViewById returns a generic type, so the result is cast to CheckBox on assignment.
      // A view with this ID but of another class throws ClassCastException here instead of
      // reaching the null check.
      CheckBox cbGoalVibrationTennis = ViewBindings.findChildViewById(rootView, id);
      if (cbGoalVibrationTennis == null) {
        break missingId;
      }

      id = R.id.cb_goal_voice_tennis;
      CheckBox cbGoalVoiceTennis = ViewBindings.findChildViewById(rootView, id);
      if (cbGoalVoiceTennis == null) {
        break missingId;
      }

      id = R.id.cb_pan_score_tennis;
      CheckBox cbPanScoreTennis = ViewBindings.findChildViewById(rootView, id);
      if (cbPanScoreTennis == null) {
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

      id = R.id.ll_match_remain_tennis;
      LinearLayout llMatchRemainTennis = ViewBindings.findChildViewById(rootView, id);
      if (llMatchRemainTennis == null) {
        break missingId;
      }

      id = R.id.ll_scope_container;
      LinearLayout llScopeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llScopeContainer == null) {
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

      id = R.id.tv_match_remain_tennis;
      TextView tvMatchRemainTennis = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRemainTennis == null) {
        break missingId;
      }

      id = R.id.tv_match_sort;
      CheckBox tvMatchSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSort == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the top element of k_q8 is one; otherwise this
      // line throws ClassCastException.
      return new KQ8Binding((LinearLayout) rootView, cbGoalVibrationTennis, cbGoalVoiceTennis,
          cbPanScoreTennis, llLanguageSwitch, llMatchPush, llMatchRemainTennis, llScopeContainer,
          notificationPushSwitch, tipsInApp, tipsOutApp, tvEventPushCount, tvLanguage,
          tvMatchRemainTennis, tvMatchSort);
    }
    // If several views are absent, only the first in lookup order is reported. For example, if
    // both tipsInApp and tv_language are missing, tipsInApp is reported because its check comes
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
