/*
 * Binds the list-row layout k_f3, whose root is a LinearLayout, to typed fields so callers reach
 * its child views without repeated lookups. The two inflate overloads inflate that layout,
 * optionally add it to a parent, then hand the root to bind. bind looks up each required child in
 * a fixed order and builds the immutable holder only when every one is present. Otherwise it
 * throws before any instance exists. Callers obtain an instance through inflate or bind and then
 * read the public final fields. No state is shared beyond the view tree the fields point into.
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
 * Immutable holder of 34 public view references plus the root; every field is assigned once in the
 * private constructor and never changes afterwards.
 */
public final class KF3Binding implements ViewBinding {
  /**
   * Backing field for getRoot; bind passes the same object here and as adapterRoot, so both always
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout root itself rather than a looked-up child, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout adapterRoot;

  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final TextView currentGuestPoint;

  @NonNull
  public final TextView currentHostPoint;

  @NonNull
  public final ImageView hisfrLvModeIv;

  @NonNull
  public final TextView hisfrMatchGradeTv;

  @NonNull
  public final TextView hisfrMatchNameTv;

  @NonNull
  public final TextView hisfrMatchSocre1Tv;

  @NonNull
  public final TextView hisfrMatchSocre1Value1Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Value1Tv;

  @NonNull
  public final TextView hisfrMatchTeamLeftTv;

  @NonNull
  public final TextView hisfrMatchTeamRightTv;

  @NonNull
  public final TextView hisfrMatchTimeTv;

  /**
   * Must be a ShineButton in the layout; bind casts the found view and would throw
   * ClassCastException if the layout declared another type under this id.
   */
  @NonNull
  public final ShineButton hisfrStarIv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBtbAwayGradient;

  @NonNull
  public final ImageView ivBtbHomeGradient;

  @NonNull
  public final ImageView ivOnlineNumIcon;

  /**
   * Cast to LottieAnimationView in bind, so the layout must declare that type for this id.
   */
  @NonNull
  public final LottieAnimationView lavHotAnimation;

  @NonNull
  public final LinearLayout llBaseBallScore;

  @NonNull
  public final LinearLayout llRankLayout;

  @NonNull
  public final LinearLayout llTennisBallNameLayout;

  @NonNull
  public final RelativeLayout rlHomeNameLayout;

  @NonNull
  public final RelativeLayout rlImageTypeLayout;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final ImageView tennisballGuestImg;

  @NonNull
  public final ImageView tennisballHostImg;

  @NonNull
  public final TextView tvAwayRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvOnlinePeopleNum;

  /**
   * Typed as plain View, so bind performs no cast and any view class under this id is accepted;
   * the same holds for view and vline below.
   */
  @NonNull
  public final View vLocation;

  @NonNull
  public final View view;

  @NonNull
  public final View vline;

  /**
   * Only bind calls this constructor, after it has checked each argument for null, so no null
   * checks are repeated here.
   */
  private KF3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout adapterRoot,
      @NonNull ScoreAnchorView anchorView, @NonNull TextView currentGuestPoint,
      @NonNull TextView currentHostPoint, @NonNull ImageView hisfrLvModeIv,
      @NonNull TextView hisfrMatchGradeTv, @NonNull TextView hisfrMatchNameTv,
      @NonNull TextView hisfrMatchSocre1Tv, @NonNull TextView hisfrMatchSocre1Value1Tv,
      @NonNull TextView hisfrMatchSocre2Tv, @NonNull TextView hisfrMatchSocre2Value1Tv,
      @NonNull TextView hisfrMatchTeamLeftTv, @NonNull TextView hisfrMatchTeamRightTv,
      @NonNull TextView hisfrMatchTimeTv, @NonNull ShineButton hisfrStarIv, @NonNull ImageView iv1,
      @NonNull ImageView ivBtbAwayGradient, @NonNull ImageView ivBtbHomeGradient,
      @NonNull ImageView ivOnlineNumIcon, @NonNull LottieAnimationView lavHotAnimation,
      @NonNull LinearLayout llBaseBallScore, @NonNull LinearLayout llRankLayout,
      @NonNull LinearLayout llTennisBallNameLayout, @NonNull RelativeLayout rlHomeNameLayout,
      @NonNull RelativeLayout rlImageTypeLayout, @NonNull RelativeLayout rlLocation,
      @NonNull ImageView tennisballGuestImg, @NonNull ImageView tennisballHostImg,
      @NonNull TextView tvAwayRank, @NonNull TextView tvHomeRank, @NonNull TextView tvOnlinePeopleNum,
      @NonNull View vLocation, @NonNull View view, @NonNull View vline) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.anchorView = anchorView;
    this.currentGuestPoint = currentGuestPoint;
    this.currentHostPoint = currentHostPoint;
    this.hisfrLvModeIv = hisfrLvModeIv;
    this.hisfrMatchGradeTv = hisfrMatchGradeTv;
    this.hisfrMatchNameTv = hisfrMatchNameTv;
    this.hisfrMatchSocre1Tv = hisfrMatchSocre1Tv;
    this.hisfrMatchSocre1Value1Tv = hisfrMatchSocre1Value1Tv;
    this.hisfrMatchSocre2Tv = hisfrMatchSocre2Tv;
    this.hisfrMatchSocre2Value1Tv = hisfrMatchSocre2Value1Tv;
    this.hisfrMatchTeamLeftTv = hisfrMatchTeamLeftTv;
    this.hisfrMatchTeamRightTv = hisfrMatchTeamRightTv;
    this.hisfrMatchTimeTv = hisfrMatchTimeTv;
    this.hisfrStarIv = hisfrStarIv;
    this.iv1 = iv1;
    this.ivBtbAwayGradient = ivBtbAwayGradient;
    this.ivBtbHomeGradient = ivBtbHomeGradient;
    this.ivOnlineNumIcon = ivOnlineNumIcon;
    this.lavHotAnimation = lavHotAnimation;
    this.llBaseBallScore = llBaseBallScore;
    this.llRankLayout = llRankLayout;
    this.llTennisBallNameLayout = llTennisBallNameLayout;
    this.rlHomeNameLayout = rlHomeNameLayout;
    this.rlImageTypeLayout = rlImageTypeLayout;
    this.rlLocation = rlLocation;
    this.tennisballGuestImg = tennisballGuestImg;
    this.tennisballHostImg = tennisballHostImg;
    this.tvAwayRank = tvAwayRank;
    this.tvHomeRank = tvHomeRank;
    this.tvOnlinePeopleNum = tvOnlinePeopleNum;
    this.vLocation = vLocation;
    this.view = view;
    this.vline = vline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance as adapterRoot.
    return rootView;
  }

  @NonNull
  public static KF3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root layout_* attributes have no parent to produce
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KF3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout root rather than
    // the parent. The parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.k_f3, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails at
    // addView, so a parent is required whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static KF3Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was not found, and control falls to the exception below.
    missingId: {
      // The root is cast directly rather than searched for; a layout whose root is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout adapterRoot = (LinearLayout) rootView;
      // id is updated before every lookup, so on failure it names exactly the view that was
      // absent. For example, if currentHostPoint is missing, id holds R.id.currentHostPoint when
      // the break runs, and later lookups are never attempted.
      id = R.id.anchor_view;
      // ViewBindings.findChildViewById searches the descendants of rootView; null means no view
      // with this id exists below the root.
      ScoreAnchorView anchorView = (ScoreAnchorView) ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.currentGuestPoint;
      TextView currentGuestPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentGuestPoint == null) {
        break missingId;
      }

      id = R.id.currentHostPoint;
      TextView currentHostPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentHostPoint == null) {
        break missingId;
      }

      id = R.id.hisfrLvModeIv;
      ImageView hisfrLvModeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrLvModeIv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchGradeTv;
      TextView hisfrMatchGradeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchGradeTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchNameTv;
      TextView hisfrMatchNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchNameTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre1Tv;
      TextView hisfrMatchSocre1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre1Value1Tv;
      TextView hisfrMatchSocre1Value1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Value1Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Tv;
      TextView hisfrMatchSocre2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Value1Tv;
      TextView hisfrMatchSocre2Value1Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Value1Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTeamLeftTv;
      TextView hisfrMatchTeamLeftTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTeamLeftTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTeamRightTv;
      TextView hisfrMatchTeamRightTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTeamRightTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTimeTv;
      TextView hisfrMatchTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTimeTv == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are missing only the earliest in the
      // sequence is reported.
      id = R.id.hisfrStarIv;
      ShineButton hisfrStarIv = (ShineButton) ViewBindings.findChildViewById(rootView, id);
      if (hisfrStarIv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivBtbAwayGradient;
      ImageView ivBtbAwayGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtbAwayGradient == null) {
        break missingId;
      }

      id = R.id.ivBtbHomeGradient;
      ImageView ivBtbHomeGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtbHomeGradient == null) {
        break missingId;
      }

      id = R.id.iv_online_num_icon;
      ImageView ivOnlineNumIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineNumIcon == null) {
        break missingId;
      }

      id = R.id.lav_hot_animation;
      // A null result is checked before the instance is stored. The cast itself cannot fail on
      // null but would throw ClassCastException for a view of another type.
      LottieAnimationView lavHotAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavHotAnimation == null) {
        break missingId;
      }

      id = R.id.ll_base_ball_score;
      LinearLayout llBaseBallScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBaseBallScore == null) {
        break missingId;
      }

      id = R.id.llRankLayout;
      LinearLayout llRankLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRankLayout == null) {
        break missingId;
      }

      id = R.id.ll_tennis_ball_name_layout;
      LinearLayout llTennisBallNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTennisBallNameLayout == null) {
        break missingId;
      }

      id = R.id.rlHomeNameLayout;
      RelativeLayout rlHomeNameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHomeNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_image_type_layout;
      RelativeLayout rlImageTypeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlImageTypeLayout == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.tennisball_guestImg;
      ImageView tennisballGuestImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tennisballGuestImg == null) {
        break missingId;
      }

      id = R.id.tennisball_hostImg;
      ImageView tennisballHostImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tennisballHostImg == null) {
        break missingId;
      }

      id = R.id.tvAwayRank;
      TextView tvAwayRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAwayRank == null) {
        break missingId;
      }

      id = R.id.tvHomeRank;
      TextView tvHomeRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRank == null) {
        break missingId;
      }

      id = R.id.tv_online_people_num;
      TextView tvOnlinePeopleNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePeopleNum == null) {
        break missingId;
      }

      id = R.id.vLocation;
      // No cast is needed because the field type is View, so only presence is checked.
      View vLocation = ViewBindings.findChildViewById(rootView, id);
      if (vLocation == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vline;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; rootView is cast again so both the private
      // root and adapterRoot get the same object.
      return new KF3Binding((LinearLayout) rootView, adapterRoot, anchorView, currentGuestPoint,
          currentHostPoint, hisfrLvModeIv, hisfrMatchGradeTv, hisfrMatchNameTv,
          hisfrMatchSocre1Tv, hisfrMatchSocre1Value1Tv, hisfrMatchSocre2Tv,
          hisfrMatchSocre2Value1Tv, hisfrMatchTeamLeftTv, hisfrMatchTeamRightTv,
          hisfrMatchTimeTv, hisfrStarIv, iv1, ivBtbAwayGradient, ivBtbHomeGradient,
          ivOnlineNumIcon, lavHotAnimation, llBaseBallScore, llRankLayout, llTennisBallNameLayout,
          rlHomeNameLayout, rlImageTypeLayout, rlLocation, tennisballGuestImg, tennisballHostImg,
          tvAwayRank, tvHomeRank, tvOnlinePeopleNum, vLocation, view, vline);
    }
    // Runs only after a break, turning the numeric id into its resource name of the form
    // package:id/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view; for instance a layout
    // without vline would yield a message ending in the resource name of R.id.vline.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
