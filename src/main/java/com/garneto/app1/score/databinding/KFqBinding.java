/*
 * Holds typed references to the views of the k_fq layout so callers can reach them without
 * repeated id lookups. Both inflate overloads end in bind, and a caller can also call bind
 * directly on an already inflated tree. bind looks up each required child by id in a fixed order,
 * stops at the first one that is absent, and otherwise passes every reference to the private
 * constructor. An instance keeps no state beyond these final references.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garneto.app1.baselib.widget.FlickerClock;
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.score.R;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views
 * found when bind ran.
 */
public final class KFqBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as adapterRoot, because bind casts the root view
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this refers to the root RelativeLayout
   * rather than to a child.
   */
  @NonNull
  public final RelativeLayout adapterRoot;

  @NonNull
  public final RelativeLayout endView;

  @NonNull
  public final LinearLayout flIcon;

  @NonNull
  public final ShineButton hisfrStarIv;

  @NonNull
  public final ScoreAnchorView ivMatchAnchor;

  @NonNull
  public final ImageView ivMatchAni;

  @NonNull
  public final ImageView ivMatchHintAway;

  @NonNull
  public final ImageView ivMatchHintHome;

  @NonNull
  public final ImageView ivMatchIconAway;

  @NonNull
  public final ImageView ivMatchIconHome;

  @NonNull
  public final TextView ivMatchNameAway;

  @NonNull
  public final TextView ivMatchNameHome;

  @NonNull
  public final ImageView ivOnlineNumIcon;

  @NonNull
  public final LottieAnimationView lavHotAnimation;

  @NonNull
  public final LinearLayout layoutOdd;

  @NonNull
  public final TextView tvBasketOddBottom;

  @NonNull
  public final TextView tvBasketOddMid;

  @NonNull
  public final TextView tvBasketOddTop;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvMatchAwayScore;

  @NonNull
  public final TextView tvMatchHomeScore;

  @NonNull
  public final TextView tvMatchLiveTime;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final TextView tvMatchRankAway;

  @NonNull
  public final TextView tvMatchRankHome;

  @NonNull
  public final TextView tvMatchTime;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvOnlinePeopleNum;

  /**
   * Typed as FlickerClock, so the view the layout places under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final FlickerClock tvScoreTag;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself checks nothing.
   */
  private KFqBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adapterRoot,
      @NonNull RelativeLayout endView, @NonNull LinearLayout flIcon,
      @NonNull ShineButton hisfrStarIv, @NonNull ScoreAnchorView ivMatchAnchor,
      @NonNull ImageView ivMatchAni, @NonNull ImageView ivMatchHintAway,
      @NonNull ImageView ivMatchHintHome, @NonNull ImageView ivMatchIconAway,
      @NonNull ImageView ivMatchIconHome, @NonNull TextView ivMatchNameAway,
      @NonNull TextView ivMatchNameHome, @NonNull ImageView ivOnlineNumIcon,
      @NonNull LottieAnimationView lavHotAnimation, @NonNull LinearLayout layoutOdd,
      @NonNull TextView tvBasketOddBottom, @NonNull TextView tvBasketOddMid,
      @NonNull TextView tvBasketOddTop, @NonNull TextView tvJc, @NonNull TextView tvMatchAwayScore,
      @NonNull TextView tvMatchHomeScore, @NonNull TextView tvMatchLiveTime,
      @NonNull TextView tvMatchName, @NonNull TextView tvMatchRankAway,
      @NonNull TextView tvMatchRankHome, @NonNull TextView tvMatchTime,
      @NonNull TextView tvMaterial, @NonNull TextView tvOnlinePeopleNum,
      @NonNull FlickerClock tvScoreTag, @NonNull TextView tvTip) {
    // Plain assignment of references that bind already checked; no view is validated or replaced
    // here.
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.endView = endView;
    this.flIcon = flIcon;
    this.hisfrStarIv = hisfrStarIv;
    this.ivMatchAnchor = ivMatchAnchor;
    this.ivMatchAni = ivMatchAni;
    this.ivMatchHintAway = ivMatchHintAway;
    this.ivMatchHintHome = ivMatchHintHome;
    this.ivMatchIconAway = ivMatchIconAway;
    this.ivMatchIconHome = ivMatchIconHome;
    this.ivMatchNameAway = ivMatchNameAway;
    this.ivMatchNameHome = ivMatchNameHome;
    this.ivOnlineNumIcon = ivOnlineNumIcon;
    this.lavHotAnimation = lavHotAnimation;
    this.layoutOdd = layoutOdd;
    this.tvBasketOddBottom = tvBasketOddBottom;
    this.tvBasketOddMid = tvBasketOddMid;
    this.tvBasketOddTop = tvBasketOddTop;
    this.tvJc = tvJc;
    this.tvMatchAwayScore = tvMatchAwayScore;
    this.tvMatchHomeScore = tvMatchHomeScore;
    this.tvMatchLiveTime = tvMatchLiveTime;
    this.tvMatchName = tvMatchName;
    this.tvMatchRankAway = tvMatchRankAway;
    this.tvMatchRankHome = tvMatchRankHome;
    this.tvMatchTime = tvMatchTime;
    this.tvMaterial = tvMaterial;
    this.tvOnlinePeopleNum = tvOnlinePeopleNum;
    this.tvScoreTag = tvScoreTag;
    this.tvTip = tvTip;
  }

  /**
   * Returns the root RelativeLayout, which is the view a caller attaches or displays; adapterRoot
   * refers to the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes from XML
   * produce no LayoutParams and nothing is attached.
   */
  @NonNull
  public static KFqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build the root's layout params, and attaching happens through the explicit
   * addView below rather than inside the inflater. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static KFqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned value is the layout root
    // itself and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.k_fq, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches k_fq. It throws ClassCastException if rootView is not a
   * RelativeLayout, and NullPointerException naming the first required id that is not found.
   */
  @NonNull
  public static KFqBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the missing view, which
    // is how the error message knows what failed.
    int id;
    // Labelled block used as a single failure exit: any null lookup breaks out past the return and
    // goes straight to the throw below.
    missingId: {
      // The root is not searched for by id; it is cast and used directly as adapterRoot.
      final RelativeLayout adapterRoot = (RelativeLayout) rootView;

      id = R.id.end_view;
      // Each lookup returns null when no view below the root carries the id; a view of the wrong
      // class instead fails with ClassCastException at the assignment.
      RelativeLayout endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      LinearLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.hisfrStarIv;
      ShineButton hisfrStarIv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrStarIv == null) {
        break missingId;
      }

      id = R.id.iv_match_anchor;
      ScoreAnchorView ivMatchAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAnchor == null) {
        break missingId;
      }

      id = R.id.iv_match_ani;
      ImageView ivMatchAni = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchAni == null) {
        break missingId;
      }

      id = R.id.iv_match_hint_away;
      ImageView ivMatchHintAway = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchHintAway == null) {
        break missingId;
      }

      id = R.id.iv_match_hint_home;
      ImageView ivMatchHintHome = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchHintHome == null) {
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

      id = R.id.layoutOdd;
      LinearLayout layoutOdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdd == null) {
        break missingId;
      }

      id = R.id.tv_basket_odd_bottom;
      TextView tvBasketOddBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketOddBottom == null) {
        break missingId;
      }

      id = R.id.tv_basket_odd_mid;
      TextView tvBasketOddMid = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketOddMid == null) {
        break missingId;
      }

      id = R.id.tv_basket_odd_top;
      TextView tvBasketOddTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketOddTop == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both tv_jc and tv_tip were absent, the break
      // happens at tv_jc and only tv_jc is reported.
      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tv_match_away_score;
      TextView tvMatchAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchAwayScore == null) {
        break missingId;
      }

      id = R.id.tv_match_home_score;
      TextView tvMatchHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchHomeScore == null) {
        break missingId;
      }

      id = R.id.tv_match_live_time;
      TextView tvMatchLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_match_name;
      TextView tvMatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.tv_match_rank_away;
      TextView tvMatchRankAway = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRankAway == null) {
        break missingId;
      }

      id = R.id.tv_match_rank_home;
      TextView tvMatchRankHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRankHome == null) {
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

      id = R.id.tvScoreTag;
      FlickerClock tvScoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTag == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, so rootView and adapterRoot end up as one object.
      return new KFqBinding((RelativeLayout) rootView, adapterRoot, endView, flIcon, hisfrStarIv,
          ivMatchAnchor, ivMatchAni, ivMatchHintAway, ivMatchHintHome, ivMatchIconAway,
          ivMatchIconHome, ivMatchNameAway, ivMatchNameHome, ivOnlineNumIcon, lavHotAnimation,
          layoutOdd, tvBasketOddBottom, tvBasketOddMid, tvBasketOddTop, tvJc, tvMatchAwayScore,
          tvMatchHomeScore, tvMatchLiveTime, tvMatchName, tvMatchRankAway, tvMatchRankHome,
          tvMatchTime, tvMaterial, tvOnlinePeopleNum, tvScoreTag, tvTip);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/tv_tip, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails here rather than later,
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
