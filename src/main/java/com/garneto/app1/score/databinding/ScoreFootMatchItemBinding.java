/*
 * Holds typed references to the views of one match row whose root is a RelativeLayout: image and
 * text views in home and away pairs, odds and timing text, and several custom widgets. Instances
 * come only from bind, reached either directly with an existing view or through the inflate
 * overloads, which create the view tree first. bind looks each required child up in a fixed order.
 * It either returns a fully populated object or throws naming the first id it could not find, so a
 * caller never gets a partly filled binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.garneto.app1.score.ui.match.widget.ScoreListEventLayout;

/**
 * Every field is final and set once in the constructor. If a child view in the tree is replaced
 * after binding, the field still points at the old instance.
 */
public final class ScoreFootMatchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, since bind casts the root once and passes it for both
   * constructor arguments.
   */
  @NonNull
  public final RelativeLayout adapterRoot;

  /**
   * A RelativeLayout found under the root by the end_view id. It is separate from the root itself.
   */
  @NonNull
  public final RelativeLayout endView;

  @NonNull
  public final FrameLayout flIcon;

  /**
   * A ShineButton from the common widget package, looked up by the hisfrStarIv id. This class only
   * holds it and never calls it.
   */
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

  /**
   * Typed as a TextView despite the iv prefix, as is ivMatchNameHome. Both fields take text calls,
   * not image calls.
   */
  @NonNull
  public final TextView ivMatchNameAway;

  @NonNull
  public final TextView ivMatchNameHome;

  @NonNull
  public final ImageView ivOnlineNumIcon;

  /**
   * Home and away fields come in pairs (hints, icons, names, these icons, ranks, scores, red and
   * yellow cards). bind looks up the away id before the home id in each pair, which only decides
   * which id the error names when both are missing.
   */
  @NonNull
  public final ImageView ivSjxIconAway;

  @NonNull
  public final ImageView ivSjxIconHome;

  /**
   * A Lottie animation view. This binding never starts, stops or loads its animation; the code
   * holding the binding does that.
   */
  @NonNull
  public final LottieAnimationView lavHotAnimation;

  @NonNull
  public final LinearLayout layoutOdd;

  @NonNull
  public final LinearLayout llNameRank;

  @NonNull
  public final ScoreListEventLayout scoreListEventLayout;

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
  public final TextView tvOddBottom;

  @NonNull
  public final TextView tvOddMid;

  @NonNull
  public final TextView tvOddTop;

  @NonNull
  public final TextView tvOnlinePeopleNum;

  @NonNull
  public final TextView tvRedCardAway;

  @NonNull
  public final TextView tvRedCardHome;

  /**
   * Held as a FlickerClock, not a TextView, despite the tv prefix, so callers get that widget's
   * own type.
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
   * Private, so bind is the only way to build an instance. It takes the root plus one argument per
   * public field, in the order the fields are declared. The call at the end of bind must keep that
   * order exactly: many adjacent parameters share a type, so a swap would still compile and
   * silently cross two views.
   */
  private ScoreFootMatchItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adapterRoot,
      @NonNull RelativeLayout endView, @NonNull FrameLayout flIcon,
      @NonNull ShineButton hisfrStarIv, @NonNull ScoreAnchorView ivMatchAnchor,
      @NonNull ImageView ivMatchAni, @NonNull ImageView ivMatchHintAway,
      @NonNull ImageView ivMatchHintHome, @NonNull ImageView ivMatchIconAway,
      @NonNull ImageView ivMatchIconHome, @NonNull TextView ivMatchNameAway,
      @NonNull TextView ivMatchNameHome, @NonNull ImageView ivOnlineNumIcon,
      @NonNull ImageView ivSjxIconAway, @NonNull ImageView ivSjxIconHome,
      @NonNull LottieAnimationView lavHotAnimation, @NonNull LinearLayout layoutOdd,
      @NonNull LinearLayout llNameRank, @NonNull ScoreListEventLayout scoreListEventLayout,
      @NonNull TextView tvJc, @NonNull TextView tvMatchAwayScore,
      @NonNull TextView tvMatchHomeScore, @NonNull TextView tvMatchLiveTime,
      @NonNull TextView tvMatchName, @NonNull TextView tvMatchRankAway,
      @NonNull TextView tvMatchRankHome, @NonNull TextView tvMatchTime,
      @NonNull TextView tvMaterial, @NonNull TextView tvOddBottom, @NonNull TextView tvOddMid,
      @NonNull TextView tvOddTop, @NonNull TextView tvOnlinePeopleNum,
      @NonNull TextView tvRedCardAway, @NonNull TextView tvRedCardHome,
      @NonNull FlickerClock tvScoreTag, @NonNull TextView tvTip,
      @NonNull TextView tvYellowCardAway, @NonNull TextView tvYellowCardHome) {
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
    this.ivSjxIconAway = ivSjxIconAway;
    this.ivSjxIconHome = ivSjxIconHome;
    this.lavHotAnimation = lavHotAnimation;
    this.layoutOdd = layoutOdd;
    this.llNameRank = llNameRank;
    this.scoreListEventLayout = scoreListEventLayout;
    this.tvJc = tvJc;
    this.tvMatchAwayScore = tvMatchAwayScore;
    this.tvMatchHomeScore = tvMatchHomeScore;
    this.tvMatchLiveTime = tvMatchLiveTime;
    this.tvMatchName = tvMatchName;
    this.tvMatchRankAway = tvMatchRankAway;
    this.tvMatchRankHome = tvMatchRankHome;
    this.tvMatchTime = tvMatchTime;
    this.tvMaterial = tvMaterial;
    this.tvOddBottom = tvOddBottom;
    this.tvOddMid = tvOddMid;
    this.tvOddTop = tvOddTop;
    this.tvOnlinePeopleNum = tvOnlinePeopleNum;
    this.tvRedCardAway = tvRedCardAway;
    this.tvRedCardHome = tvRedCardHome;
    this.tvScoreTag = tvScoreTag;
    this.tvTip = tvTip;
    this.tvYellowCardAway = tvYellowCardAway;
    this.tvYellowCardHome = tvYellowCardHome;
  }

  /**
   * Returns the root RelativeLayout that ViewBinding requires; it is the same object as
   * adapterRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout parameters from, so the root's
   * layout_ attributes are dropped until some parent lays the view out with its own defaults.
   */
  @NonNull
  public static ScoreFootMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreFootMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is the view bind must receive. parent still supplies the layout parameters, and the
    // explicit addView that follows does the attaching.
    View root = inflater.inflate(R.layout.k_ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 37 required children in a fixed order. Each step records the id first, then looks it up
   * among the views under rootView, and the first null jumps out of the labelled block. For
   * example, if the first ten views exist but iv_match_name_home does not, the method stops at
   * that eleventh lookup and the remaining 26 never run.
   */
  @NonNull
  public static ScoreFootMatchItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message
    int id;
    missingId: {
      // The cast happens before the first lookup, so a root of another type fails with
      // ClassCastException instead of the missing-view message. The constructor call casts the
      // same object again for the rootView argument.
      RelativeLayout adapterRoot = (RelativeLayout) rootView;

      // Assigning id before each lookup is what lets the code after the block name the failing
      // view. If an assignment came after its lookup, the message would report the previous id
      // instead.
      id = R.id.end_view;
      RelativeLayout endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_sjx_icon_away;
      ImageView ivSjxIconAway = ViewBindings.findChildViewById(rootView, id);
      if (ivSjxIconAway == null) {
        break missingId;
      }

      id = R.id.iv_sjx_icon_home;
      ImageView ivSjxIconHome = ViewBindings.findChildViewById(rootView, id);
      if (ivSjxIconHome == null) {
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

      id = R.id.ll_name_rank;
      LinearLayout llNameRank = ViewBindings.findChildViewById(rootView, id);
      if (llNameRank == null) {
        break missingId;
      }

      id = R.id.scoreListEventLayout;
      ScoreListEventLayout scoreListEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreListEventLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_odd_bottom;
      TextView tvOddBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvOddBottom == null) {
        break missingId;
      }

      id = R.id.tv_odd_mid;
      TextView tvOddMid = ViewBindings.findChildViewById(rootView, id);
      if (tvOddMid == null) {
        break missingId;
      }

      id = R.id.tv_odd_top;
      TextView tvOddTop = ViewBindings.findChildViewById(rootView, id);
      if (tvOddTop == null) {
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

      // The lookup's generic result is cast to FlickerClock on this assignment. If the layout held
      // a different view type at this id, this line would throw ClassCastException rather than
      // report a missing id.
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

      // Reached only when all 37 lookups succeeded, so every constructor argument is non-null as
      // the annotations promise.
      return new ScoreFootMatchItemBinding((RelativeLayout) rootView, adapterRoot, endView, flIcon, hisfrStarIv,
          ivMatchAnchor, ivMatchAni, ivMatchHintAway, ivMatchHintHome, ivMatchIconAway,
          ivMatchIconHome, ivMatchNameAway, ivMatchNameHome, ivOnlineNumIcon, ivSjxIconAway,
          ivSjxIconHome, lavHotAnimation, layoutOdd, llNameRank, scoreListEventLayout, tvJc,
          tvMatchAwayScore, tvMatchHomeScore, tvMatchLiveTime, tvMatchName, tvMatchRankAway,
          tvMatchRankHome, tvMatchTime, tvMaterial, tvOddBottom, tvOddMid, tvOddTop,
          tvOnlinePeopleNum, tvRedCardAway, tvRedCardHome, tvScoreTag, tvTip, tvYellowCardAway,
          tvYellowCardHome);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // first missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
