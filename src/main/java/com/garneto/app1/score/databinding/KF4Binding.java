/*
 * Wraps one inflated layout and hands out typed references to its root and to 28 required
 * descendant views. Both `inflate` overloads build the view tree from `R.layout.k_f4` and pass it
 * to `bind`. `bind` checks the root's type, then looks up every child id in a fixed order,
 * stopping at the first one that is absent. It either returns a fully populated, immutable binding
 * or throws, so a caller never receives a binding with null fields.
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
 * Instances come only from `bind` (or from `inflate`, which ends in `bind`), because the
 * constructor is private. Every field is final and set exactly once, so the references stay tied
 * to the same view tree for the binding's lifetime.
 */
public final class KF4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adapterRoot;

  @NonNull
  public final RelativeLayout endView;

  @NonNull
  public final LinearLayout flIcon;

  /**
   * Typed as the project's own `ShineButton` widget, so the layout must declare that class at this
   * id or the assignment in `bind` fails with a cast error.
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

  @NonNull
  public final TextView ivMatchNameAway;

  @NonNull
  public final TextView ivMatchNameHome;

  @NonNull
  public final ImageView ivOnlineNumIcon;

  /**
   * A Lottie view, so callers can drive its animation through the Lottie API rather than treating
   * it as a plain image.
   */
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
   * Parameter order matches the field order one to one. Reordering either side without the other
   * would silently put views in the wrong fields, because many parameters share the `TextView`
   * type.
   */
  private KF4Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adapterRoot,
      @NonNull RelativeLayout endView, @NonNull LinearLayout flIcon,
      @NonNull ShineButton hisfrStarIv, @NonNull ScoreAnchorView ivMatchAnchor,
      @NonNull ImageView ivMatchAni, @NonNull ImageView ivMatchHintAway,
      @NonNull ImageView ivMatchHintHome, @NonNull ImageView ivMatchIconAway,
      @NonNull ImageView ivMatchIconHome, @NonNull TextView ivMatchNameAway,
      @NonNull TextView ivMatchNameHome, @NonNull ImageView ivOnlineNumIcon,
      @NonNull LottieAnimationView lavHotAnimation, @NonNull LinearLayout layoutOdd,
      @NonNull TextView tvBasketOddBottom, @NonNull TextView tvBasketOddMid,
      @NonNull TextView tvBasketOddTop, @NonNull TextView tvJc,
      @NonNull TextView tvMatchAwayScore, @NonNull TextView tvMatchHomeScore,
      @NonNull TextView tvMatchLiveTime, @NonNull TextView tvMatchName,
      @NonNull TextView tvMatchRankAway, @NonNull TextView tvMatchRankHome,
      @NonNull TextView tvMatchTime, @NonNull TextView tvMaterial,
      @NonNull TextView tvOnlinePeopleNum, @NonNull TextView tvTip) {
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
    // Returns the inflated root. Callers add this view to the screen, not any of the child fields.
    return rootView;
  }

  @NonNull
  public static KF4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build layout params from, so
    // the root's layout attributes from XML are not turned into `LayoutParams` until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KF4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attachment is
    // always false here. Attachment is then done by hand below, so `inflate` returns the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.k_f4, parent, false);
    // Precondition: `attachToParent` true requires a non-null `parent`, otherwise `addView` throws
    // a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, but the lookups search only below `root`, so attaching
    // does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static KF4Binding bind(@NonNull View rootView) {
    // The root is not looked up by id. A layout whose top element is not a `RelativeLayout` fails
    // here with a `ClassCastException` before any child is checked.
    RelativeLayout adapterRoot = (RelativeLayout) rootView;
    // Updated before each lookup, so after a `break` it still holds the id that was not found.
    // This is what the error message below reports.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block. The `return`
    // inside runs only when all 28 lookups succeed, in the order written.
    missingId: {
      id = R.id.end_view;
      // `findChildViewById` searches the root's descendants and returns null when the id is
      // absent. The generic return is assigned straight to the declared type, so a view of the
      // wrong class at this id causes a `ClassCastException`, not the missing-view error.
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
      // Declared and bound as a `TextView`, so the layout element with this id must be a
      // `TextView` or one of its subclasses.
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
      // Example: if the layout lacks `tv_jc`, the 18 earlier lookups succeed, `id` is left at
      // `R.id.tv_jc`, and control jumps to the throw with that id.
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

      // `adapterRoot` is passed twice: once as the private root behind `getRoot` and once as the
      // public `adapterRoot` field.
      return new KF4Binding(adapterRoot, adapterRoot, endView, flIcon, hisfrStarIv,
          ivMatchAnchor, ivMatchAni, ivMatchHintAway, ivMatchHintHome, ivMatchIconAway,
          ivMatchIconHome, ivMatchNameAway, ivMatchNameHome, ivOnlineNumIcon, lavHotAnimation,
          layoutOdd, tvBasketOddBottom, tvBasketOddMid, tvBasketOddTop, tvJc, tvMatchAwayScore,
          tvMatchHomeScore, tvMatchLiveTime, tvMatchName, tvMatchRankAway, tvMatchRankHome,
          tvMatchTime, tvMaterial, tvOnlinePeopleNum, tvTip);
    }
    // `getResourceName` yields the full "package:id/name" form of the last id tried, which makes
    // the failing view identifiable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast with an exception means callers never need to null-check the binding's fields;
    // any layout change that drops a required id crashes at bind time instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
