/*
 * Wraps the k_fo layout so callers get each child view as a typed field instead of searching by
 * ID. Both inflate overloads inflate the layout and pass its root to bind. bind looks up every
 * required child under that root and hands them all to the private constructor. The root must be a
 * LinearLayout and every listed ID must be present, otherwise bind throws before any binding
 * object exists.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.common.webview.MatchWebView;
import com.garneto.app1.score.R;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * views for as long as the caller holds it.
 */
public final class KFoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it refers to the same object as adapterRoot
   * because bind passes the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root view itself to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout adapterRoot;

  @NonNull
  public final ImageView ivAwayCorner;

  @NonNull
  public final ImageView ivHomeCorner;

  @NonNull
  public final ImageView ivMatchIconAway;

  @NonNull
  public final ImageView ivMatchIconHome;

  /**
   * Declared and looked up as a TextView, so text setters apply directly despite the field's
   * prefix; the home counterpart below has the same type.
   */
  @NonNull
  public final TextView ivMatchNameAway;

  @NonNull
  public final TextView ivMatchNameHome;

  @NonNull
  public final ImageView ivOnlineNumIcon;

  /**
   * A Lottie animation view; bind assigns it without starting any animation.
   */
  @NonNull
  public final LottieAnimationView lavHotAnimation;

  @NonNull
  public final MatchWebView matchWebView;

  @NonNull
  public final TextView tvAwayCorner;

  @NonNull
  public final TextView tvHomeCorner;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvMatchLiveTime;

  @NonNull
  public final TextView tvMatchLiveTimeBottom;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvMatchScore;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvOnlinePeopleNum;

  @NonNull
  public final TextView tvRedCardAway;

  @NonNull
  public final TextView tvRedCardHome;

  /**
   * A project widget of type FlickerClock rather than a plain TextView, so code treating it as
   * text must go through whatever API that class exposes.
   */
  @NonNull
  public final FlickerClock tvScoreTag;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYellowCardAway;

  @NonNull
  public final TextView tvYellowCardHome;

  /**
   * Private so that the only way to get an instance is through bind, which guarantees every
   * argument was found and is non-null.
   */
  private KFoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adapterRoot,
      @NonNull ImageView ivAwayCorner, @NonNull ImageView ivHomeCorner,
      @NonNull ImageView ivMatchIconAway, @NonNull ImageView ivMatchIconHome,
      @NonNull TextView ivMatchNameAway, @NonNull TextView ivMatchNameHome,
      @NonNull ImageView ivOnlineNumIcon, @NonNull LottieAnimationView lavHotAnimation,
      @NonNull MatchWebView matchWebView, @NonNull TextView tvAwayCorner,
      @NonNull TextView tvHomeCorner, @NonNull TextView tvJc, @NonNull TextView tvMatchLiveTime,
      @NonNull TextView tvMatchLiveTimeBottom, @NonNull TextView tvMatchName,
      @NonNull TextView tvMatchScore, @NonNull TextView tvMatchTime, @NonNull TextView tvMaterial,
      @NonNull TextView tvOnlinePeopleNum, @NonNull TextView tvRedCardAway,
      @NonNull TextView tvRedCardHome, @NonNull FlickerClock tvScoreTag, @NonNull TextView tvTip,
      @NonNull TextView tvYellowCardAway, @NonNull TextView tvYellowCardHome) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.ivAwayCorner = ivAwayCorner;
    this.ivHomeCorner = ivHomeCorner;
    this.ivMatchIconAway = ivMatchIconAway;
    this.ivMatchIconHome = ivMatchIconHome;
    this.ivMatchNameAway = ivMatchNameAway;
    this.ivMatchNameHome = ivMatchNameHome;
    this.ivOnlineNumIcon = ivOnlineNumIcon;
    this.lavHotAnimation = lavHotAnimation;
    this.matchWebView = matchWebView;
    this.tvAwayCorner = tvAwayCorner;
    this.tvHomeCorner = tvHomeCorner;
    this.tvJc = tvJc;
    this.tvMatchLiveTime = tvMatchLiveTime;
    this.tvMatchLiveTimeBottom = tvMatchLiveTimeBottom;
    this.tvMatchName = tvMatchName;
    this.tvMatchScore = tvMatchScore;
    this.tvMatchTime = tvMatchTime;
    this.tvMaterial = tvMaterial;
    this.tvOnlinePeopleNum = tvOnlinePeopleNum;
    this.tvRedCardAway = tvRedCardAway;
    this.tvRedCardHome = tvRedCardHome;
    this.tvScoreTag = tvScoreTag;
    this.tvTip = tvTip;
    this.tvYellowCardAway = tvYellowCardAway;
    this.tvYellowCardHome = tvYellowCardHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML root's layout attributes are not turned into LayoutParams
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static KFoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KFoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, which
    // bind needs. Passing parent still lets the inflater build matching LayoutParams.
    View root = inflater.inflate(R.layout.k_fo, parent, false);
    // Attaching by hand afterwards gives the same result as attachToRoot true while keeping root,
    // not parent, as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the LinearLayout at the top of k_fo. Any other view type fails
   * with ClassCastException at the first cast, before any ID is checked.
   */
  @NonNull
  public static KFoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the error path
    // with id still holding the resource that failed.
    missingId: {
      LinearLayout adapterRoot = (LinearLayout) rootView;

      // Assigning id before each lookup is what lets the error path name the exact view that was
      // missing; reordering these two lines would report the previous ID instead.
      id = R.id.iv_away_corner;
      // findChildViewById searches beneath rootView and returns null when nothing carries the ID.
      // A view that exists but has a different class fails with ClassCastException here rather
      // than taking the missing-ID path.
      ImageView ivAwayCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayCorner == null) {
        break missingId;
      }

      id = R.id.iv_home_corner;
      ImageView ivHomeCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeCorner == null) {
        break missingId;
      }

      id = R.id.iv_match_icon_away;
      ImageView ivMatchIconAway = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchIconAway == null) {
        break missingId;
      }

      id = R.id.iv_match_icon_home;
      ImageView ivMatchIconHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchIconHome == null) {
        break missingId;
      }

      id = R.id.iv_match_name_away;
      TextView ivMatchNameAway = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchNameAway == null) {
        break missingId;
      }

      id = R.id.iv_match_name_home;
      TextView ivMatchNameHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchNameHome == null) {
        break missingId;
      }

      id = R.id.iv_online_num_icon;
      ImageView ivOnlineNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineNumIcon == null) {
        break missingId;
      }

      id = R.id.lav_hot_animation;
      LottieAnimationView lavHotAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavHotAnimation == null) {
        break missingId;
      }

      id = R.id.matchWebView;
      // MatchWebView is looked up like any other child; bind does no WebView setup, so loading
      // content is left to the caller.
      MatchWebView matchWebView = ViewBindings.findChildViewById(rootView, id);
      if (matchWebView == null) {
        break missingId;
      }

      id = R.id.tv_away_corner;
      TextView tvAwayCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayCorner == null) {
        break missingId;
      }

      id = R.id.tv_home_corner;
      TextView tvHomeCorner = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeCorner == null) {
        break missingId;
      }

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_match_live_time;
      TextView tvMatchLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_match_live_time_bottom;
      TextView tvMatchLiveTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLiveTimeBottom == null) {
        break missingId;
      }

      id = R.id.tv_match_name;
      TextView tvMatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.tv_match_score;
      TextView tvMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchScore == null) {
        break missingId;
      }

      id = R.id.tv_match_time;
      TextView tvMatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTime == null) {
        break missingId;
      }

      id = R.id.tv_material;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_online_people_num;
      TextView tvOnlinePeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_red_card_away;
      TextView tvRedCardAway = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCardAway == null) {
        break missingId;
      }

      id = R.id.tv_red_card_home;
      TextView tvRedCardHome = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCardHome == null) {
        break missingId;
      }

      id = R.id.tvScoreTag;
      // Same null check as the plain views; a layout that swaps this widget for a TextView would
      // throw a cast error here rather than report a missing ID.
      FlickerClock tvScoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTag == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_yellow_card_away;
      TextView tvYellowCardAway = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowCardAway == null) {
        break missingId;
      }

      id = R.id.tv_yellow_card_home;
      TextView tvYellowCardHome = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowCardHome == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again here and
      // also passed as adapterRoot, matching the two fields that share it.
      return new KFoBinding((LinearLayout) rootView, adapterRoot, ivAwayCorner, ivHomeCorner,
          ivMatchIconAway, ivMatchIconHome, ivMatchNameAway, ivMatchNameHome, ivOnlineNumIcon,
          lavHotAnimation, matchWebView, tvAwayCorner, tvHomeCorner, tvJc, tvMatchLiveTime,
          tvMatchLiveTimeBottom, tvMatchName, tvMatchScore, tvMatchTime, tvMaterial,
          tvOnlinePeopleNum, tvRedCardAway, tvRedCardHome, tvScoreTag, tvTip, tvYellowCardAway,
          tvYellowCardHome);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, a layout
    // lacking tv_tip yields a message ending in "id/tv_tip", which is easier to trace than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a half-filled binding, so they can use any field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
