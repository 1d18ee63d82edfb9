/*
 * Wraps the k_t1 layout in a holder that exposes twenty-two child views as final fields: check
 * boxes, text views and layouts inside a ScrollView root. inflate builds the tree from the layout
 * resource and hands its root to bind. bind finds each child by id, in the order the fields are
 * declared, and passes them to the private constructor. Nothing is cached, so each bind call makes
 * a new holder over the same views. If any lookup fails, bind throws before a holder exists.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

/**
 * Holds one reference per view and keeps no other state; neither the inflater nor the parent is
 * retained.
 */
public final class KT1Binding implements ViewBinding {
  /**
   * The root is not found by id. It is the view handed to bind, cast to ScrollView, and it is what
   * getRoot returns.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbChapterHint;

  @NonNull
  public final CheckBox cbGoalVibration;

  @NonNull
  public final CheckBox cbGoalVoice;

  /**
   * Typed as plain View, so the lookup for dividerOdd accepts whatever view class the layout uses
   * for it.
   */
  @NonNull
  public final View dividerOdd;

  @NonNull
  public final LinearLayout linearOdsCompany;

  @NonNull
  public final LinearLayout llHintScopeContainer;

  @NonNull
  public final LinearLayout llLanguageSwitch;

  @NonNull
  public final LinearLayout llMatchPush;

  @NonNull
  public final LinearLayout llMatchRemainBasketball;

  @NonNull
  public final LinearLayout llOddType;

  @NonNull
  public final CheckBox notificationPushSwitch;

  @NonNull
  public final CheckBox rankSwitch;

  @NonNull
  public final RelativeLayout rlIndex;

  @NonNull
  public final RelativeLayout rlOdd;

  @NonNull
  public final LinearLayout tipsInApp;

  @NonNull
  public final LinearLayout tipsOutApp;

  @NonNull
  public final TextView tvDdsCompany;

  @NonNull
  public final TextView tvEventPushCount;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMatchRemain;

  @NonNull
  public final TextView tvOddType;

  @NonNull
  public final TextView tvZhSh;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The fields are final and set once here.
   */
  private KT1Binding(@NonNull ScrollView rootView, @NonNull CheckBox cbChapterHint,
      @NonNull CheckBox cbGoalVibration, @NonNull CheckBox cbGoalVoice,
      @NonNull View dividerOdd, @NonNull LinearLayout linearOdsCompany,
      @NonNull LinearLayout llHintScopeContainer, @NonNull LinearLayout llLanguageSwitch,
      @NonNull LinearLayout llMatchPush, @NonNull LinearLayout llMatchRemainBasketball,
      @NonNull LinearLayout llOddType, @NonNull CheckBox notificationPushSwitch,
      @NonNull CheckBox rankSwitch, @NonNull RelativeLayout rlIndex, @NonNull RelativeLayout rlOdd,
      @NonNull LinearLayout tipsInApp, @NonNull LinearLayout tipsOutApp,
      @NonNull TextView tvDdsCompany, @NonNull TextView tvEventPushCount,
      @NonNull TextView tvLanguage, @NonNull TextView tvMatchRemain, @NonNull TextView tvOddType,
      @NonNull TextView tvZhSh) {
    this.rootView = rootView;
    this.cbChapterHint = cbChapterHint;
    this.cbGoalVibration = cbGoalVibration;
    this.cbGoalVoice = cbGoalVoice;
    this.dividerOdd = dividerOdd;
    this.linearOdsCompany = linearOdsCompany;
    this.llHintScopeContainer = llHintScopeContainer;
    this.llLanguageSwitch = llLanguageSwitch;
    this.llMatchPush = llMatchPush;
    this.llMatchRemainBasketball = llMatchRemainBasketball;
    this.llOddType = llOddType;
    this.notificationPushSwitch = notificationPushSwitch;
    this.rankSwitch = rankSwitch;
    this.rlIndex = rlIndex;
    this.rlOdd = rlOdd;
    this.tipsInApp = tipsInApp;
    this.tipsOutApp = tipsOutApp;
    this.tvDdsCompany = tvDdsCompany;
    this.tvEventPushCount = tvEventPushCount;
    this.tvLanguage = tvLanguage;
    this.tvMatchRemain = tvMatchRemain;
    this.tvOddType = tvOddType;
    this.tvZhSh = tvZhSh;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KT1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams.
    // Use the three-argument form when the view will live in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KT1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself, not the
    // parent. The optional addView below then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.k_t1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KT1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so when several views are absent only the first is reported. For
    // example, cb_chapter_hint is reported before cb_goal_vibration.
    missingId: {
      id = R.id.cb_chapter_hint;
      // The generic result is cast to CheckBox at this assignment. A view with this id but a
      // different class throws ClassCastException here instead of counting as missing.
      CheckBox cbChapterHint = ViewBindings.findChildViewById(rootView, id);
      if (cbChapterHint == null) {
        break missingId;
      }

      id = R.id.cb_goal_vibration;
      CheckBox cbGoalVibration = ViewBindings.findChildViewById(rootView, id);
      if (cbGoalVibration == null) {
        break missingId;
      }

      id = R.id.cb_goal_voice;
      CheckBox cbGoalVoice = ViewBindings.findChildViewById(rootView, id);
      if (cbGoalVoice == null) {
        break missingId;
      }

      id = R.id.dividerOdd;
      View dividerOdd = ViewBindings.findChildViewById(rootView, id);
      if (dividerOdd == null) {
        break missingId;
      }

      id = R.id.linear_ods_company;
      LinearLayout linearOdsCompany = ViewBindings.findChildViewById(rootView, id);
      if (linearOdsCompany == null) {
        break missingId;
      }

      id = R.id.ll_hint_scope_container;
      LinearLayout llHintScopeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHintScopeContainer == null) {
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

      id = R.id.ll_match_remain_basketball;
      LinearLayout llMatchRemainBasketball = ViewBindings.findChildViewById(rootView, id);
      if (llMatchRemainBasketball == null) {
        break missingId;
      }

      id = R.id.ll_odd_type;
      LinearLayout llOddType = ViewBindings.findChildViewById(rootView, id);
      if (llOddType == null) {
        break missingId;
      }

      // notificationPushSwitch and rankSwitch are declared as CheckBox, so the layout must use
      // CheckBox or a subclass for these ids.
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

      id = R.id.rlIndex;
      RelativeLayout rlIndex = ViewBindings.findChildViewById(rootView, id);
      if (rlIndex == null) {
        break missingId;
      }

      id = R.id.rlOdd;
      RelativeLayout rlOdd = ViewBindings.findChildViewById(rootView, id);
      if (rlOdd == null) {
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

      id = R.id.tv_dds_company;
      TextView tvDdsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvDdsCompany == null) {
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

      id = R.id.tv_match_remain;
      TextView tvMatchRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRemain == null) {
        break missingId;
      }

      id = R.id.tv_odd_type;
      TextView tvOddType = ViewBindings.findChildViewById(rootView, id);
      if (tvOddType == null) {
        break missingId;
      }

      id = R.id.tv_zh_sh;
      TextView tvZhSh = ViewBindings.findChildViewById(rootView, id);
      if (tvZhSh == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root must be a ScrollView or this
      // cast throws.
      return new KT1Binding((ScrollView) rootView, cbChapterHint, cbGoalVibration, cbGoalVoice,
          dividerOdd, linearOdsCompany, llHintScopeContainer, llLanguageSwitch, llMatchPush,
          llMatchRemainBasketball, llOddType, notificationPushSwitch, rankSwitch, rlIndex, rlOdd,
          tipsInApp, tipsOutApp, tvDdsCompany, tvEventPushCount, tvLanguage, tvMatchRemain, tvOddType,
          tvZhSh);
    }
    // id still holds the value set just before the failing lookup, so the message names that view.
    // The name is in the package:type/name form that getResourceName returns; for example, it ends
    // in id/tv_language when tv_language is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only signal of a layout mismatch, and no partial holder is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
