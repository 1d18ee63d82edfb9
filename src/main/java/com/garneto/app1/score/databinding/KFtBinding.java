/*
 * Binds a RelativeLayout-rooted layout to typed fields for its 28 looked-up descendants, so
 * callers reach each view through a field instead of repeated ID lookups. Either inflate method
 * builds the view tree and hands it to bind. bind resolves every required ID in a fixed order,
 * then either builds the binding through the private constructor or throws, naming the first ID it
 * could not find. All fields are final, so the references never change for the life of the object.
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
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.score.R;

/**
 * An instance exists only after every required child was found, so none of its view fields is
 * null; the class keeps no state beyond these references.
 */
public final class KFtBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; bind passes the same object both here and as adapterRoot, so
   * the two fields name one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adapterRoot;

  /**
   * The fields from here on are set only by the private constructor, which only bind calls after
   * its lookup for that field succeeded; each found view must be an instance of the declared type.
   */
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

  @NonNull
  public final TextView tvTip;

  /**
   * Only stores its arguments; all checking happens in bind before this runs.
   */
  private KFtBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adapterRoot,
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
      @NonNull TextView tvMaterial, @NonNull TextView tvOnlinePeopleNum, @NonNull TextView tvTip) {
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
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KFtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters for the root from, so
    // the root's own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KFtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always deferred here because with attachToRoot true the inflater returns parent
    // rather than the new root, and bind must receive the root to cast it and search beneath it.
    View root = inflater.inflate(R.layout.k_ft, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an already inflated k_ft layout and returns a binding or throws; the root
   * must be a RelativeLayout or the first cast in the block throws ClassCastException.
   */
  @NonNull
  public static KFtBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still holding the ID that was just tried.
    missingId: {
      RelativeLayout adapterRoot = (RelativeLayout) rootView;

      id = R.id.end_view;
      // findChildViewById is generic, so if a view with this ID exists but is not a
      // RelativeLayout, the assignment throws ClassCastException instead of taking the
      // missing-view path.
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

      id = R.id.tv_jc;
      // For example, if the layout lacks tv_jc, the 17 lookups before it succeed, id is set to
      // R.id.tv_jc, this returns null, and the break skips the remaining ten lookups, so the
      // message names tv_jc even if later IDs are missing too.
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned views; rootView is cast again for the root
      // field, the same object already held in adapterRoot.
      return new KFtBinding((RelativeLayout) rootView, adapterRoot, endView, flIcon, hisfrStarIv,
          ivMatchAnchor, ivMatchAni, ivMatchHintAway, ivMatchHintHome, ivMatchIconAway,
          ivMatchIconHome, ivMatchNameAway, ivMatchNameHome, ivOnlineNumIcon, lavHotAnimation,
          layoutOdd, tvBasketOddBottom, tvBasketOddMid, tvBasketOddTop, tvJc, tvMatchAwayScore,
          tvMatchHomeScore, tvMatchLiveTime, tvMatchName, tvMatchRankAway, tvMatchRankHome,
          tvMatchTime, tvMaterial, tvOnlinePeopleNum, tvTip);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
