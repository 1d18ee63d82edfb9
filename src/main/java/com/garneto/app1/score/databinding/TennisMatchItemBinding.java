/*
 * Holds typed references to one tennis match row: its LinearLayout root and twenty-four required
 * child views, including text, image, layout, animation, star-button and anchor views. inflate
 * creates the row from the k_f6 layout and always finishes by calling bind. bind can also wrap a
 * view inflated elsewhere. bind searches for the children one by one in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. A binding is
 * therefore returned only when all twenty-four children exist, and every public field is then
 * non-null.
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
 * 网球赛事adapter的ViewBinding
 */
public final class TennisMatchItemBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind supplies the same object for adapterRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child lookup. bind assigns the root itself here after casting it to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout adapterRoot;

  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final ImageView hisfrLvModeIv;

  @NonNull
  public final TextView hisfrMatchGradeTv;

  @NonNull
  public final TextView hisfrMatchNameTv;

  @NonNull
  public final TextView hisfrMatchTeamLeftTv;

  @NonNull
  public final TextView hisfrMatchTeamRightTv;

  @NonNull
  public final TextView hisfrMatchTimeTv;

  /**
   * This is typed as ShineButton, so the view at hisfrStarIv must be of that class. Otherwise
   * assigning the generic lookup result throws a ClassCastException.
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
   * This is typed as LottieAnimationView, so the lav_hot_animation view must be of that class or
   * the typed assignment in bind fails.
   */
  @NonNull
  public final LottieAnimationView lavHotAnimation;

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
  public final TextView tvAwayRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvOnlinePeopleNum;

  @NonNull
  public final View vLocation;

  @NonNull
  public final View view;

  @NonNull
  public final View vline;

  /**
   * The constructor takes twenty-six parameters, and many share a type, such as eight TextView and
   * five ImageView parameters. Swapping two same-typed arguments at the call site in bind would
   * still compile but would bind the wrong views, so argument order must match the parameter list.
   */
  private TennisMatchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adapterRoot,
      @NonNull ScoreAnchorView anchorView, @NonNull ImageView hisfrLvModeIv,
      @NonNull TextView hisfrMatchGradeTv, @NonNull TextView hisfrMatchNameTv,
      @NonNull TextView hisfrMatchTeamLeftTv, @NonNull TextView hisfrMatchTeamRightTv,
      @NonNull TextView hisfrMatchTimeTv, @NonNull ShineButton hisfrStarIv, @NonNull ImageView iv1,
      @NonNull ImageView ivBtbAwayGradient, @NonNull ImageView ivBtbHomeGradient,
      @NonNull ImageView ivOnlineNumIcon, @NonNull LottieAnimationView lavHotAnimation,
      @NonNull LinearLayout llRankLayout, @NonNull LinearLayout llTennisBallNameLayout,
      @NonNull RelativeLayout rlHomeNameLayout, @NonNull RelativeLayout rlImageTypeLayout,
      @NonNull RelativeLayout rlLocation, @NonNull TextView tvAwayRank,
      @NonNull TextView tvHomeRank, @NonNull TextView tvOnlinePeopleNum, @NonNull View vLocation,
      @NonNull View view, @NonNull View vline) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.anchorView = anchorView;
    this.hisfrLvModeIv = hisfrLvModeIv;
    this.hisfrMatchGradeTv = hisfrMatchGradeTv;
    this.hisfrMatchNameTv = hisfrMatchNameTv;
    this.hisfrMatchTeamLeftTv = hisfrMatchTeamLeftTv;
    this.hisfrMatchTeamRightTv = hisfrMatchTeamRightTv;
    this.hisfrMatchTimeTv = hisfrMatchTimeTv;
    this.hisfrStarIv = hisfrStarIv;
    this.iv1 = iv1;
    this.ivBtbAwayGradient = ivBtbAwayGradient;
    this.ivBtbHomeGradient = ivBtbHomeGradient;
    this.ivOnlineNumIcon = ivOnlineNumIcon;
    this.lavHotAnimation = lavHotAnimation;
    this.llRankLayout = llRankLayout;
    this.llTennisBallNameLayout = llTennisBallNameLayout;
    this.rlHomeNameLayout = rlHomeNameLayout;
    this.rlImageTypeLayout = rlImageTypeLayout;
    this.rlLocation = rlLocation;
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
    return rootView;
  }

  @NonNull
  public static TennisMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent. The returned root is detached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TennisMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attachment
    // is always left to the code below. If attachToParent is true, the view is added exactly once
    // through addView.
    View root = inflater.inflate(R.layout.k_f6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TennisMatchItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that view's
    // identifier. The constructor call is skipped and the error path runs.
    missingId: {
      // A root that is not a LinearLayout throws a ClassCastException here, before any of the
      // twenty-four child lookups.
      LinearLayout adapterRoot = (LinearLayout) rootView;

      // Lookups run top to bottom and stop at the first miss. If anchor_view through iv1 are all
      // present but ivBtbAwayGradient is not, id equals R.id.ivBtbAwayGradient when the break
      // fires, and the remaining fourteen lookups never run.
      id = R.id.anchor_view;
      ScoreAnchorView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.hisfrLvModeIv;
      ImageView hisfrLvModeIv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrLvModeIv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchGradeTv;
      TextView hisfrMatchGradeTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchGradeTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchNameTv;
      TextView hisfrMatchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchNameTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTeamLeftTv;
      TextView hisfrMatchTeamLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTeamLeftTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTeamRightTv;
      TextView hisfrMatchTeamRightTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTeamRightTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchTimeTv;
      TextView hisfrMatchTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchTimeTv == null) {
        break missingId;
      }

      id = R.id.hisfrStarIv;
      // findChildViewById is generic, so the declared local type is enforced only on assignment.
      // An id pointing at a view of another class throws a ClassCastException instead of reaching
      // the missing-view report.
      ShineButton hisfrStarIv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrStarIv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivBtbAwayGradient;
      ImageView ivBtbAwayGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivBtbAwayGradient == null) {
        break missingId;
      }

      id = R.id.ivBtbHomeGradient;
      ImageView ivBtbHomeGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivBtbHomeGradient == null) {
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

      id = R.id.llRankLayout;
      LinearLayout llRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRankLayout == null) {
        break missingId;
      }

      id = R.id.ll_tennis_ball_name_layout;
      LinearLayout llTennisBallNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTennisBallNameLayout == null) {
        break missingId;
      }

      id = R.id.rlHomeNameLayout;
      RelativeLayout rlHomeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_image_type_layout;
      RelativeLayout rlImageTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlImageTypeLayout == null) {
        break missingId;
      }

      id = R.id.rlLocation;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.tvAwayRank;
      TextView tvAwayRank = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayRank == null) {
        break missingId;
      }

      id = R.id.tvHomeRank;
      TextView tvHomeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRank == null) {
        break missingId;
      }

      id = R.id.tv_online_people_num;
      TextView tvOnlinePeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePeopleNum == null) {
        break missingId;
      }

      // vLocation, view and vline are declared as plain View, so any view class found at these ids
      // is accepted.
      id = R.id.vLocation;
      View vLocation = ViewBindings.findChildViewById(rootView, id);
      if (vLocation == null) {
        break missingId;
      }

      // This local is named view, the same as the field it will populate through the constructor.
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

      // This is reached only when all twenty-four lookups succeeded. rootView and adapterRoot
      // receive the same object, once through a fresh cast and once through the local assigned at
      // the start.
      return new TennisMatchItemBinding((LinearLayout) rootView, adapterRoot, anchorView, hisfrLvModeIv,
          hisfrMatchGradeTv, hisfrMatchNameTv, hisfrMatchTeamLeftTv, hisfrMatchTeamRightTv,
          hisfrMatchTimeTv, hisfrStarIv, iv1, ivBtbAwayGradient, ivBtbHomeGradient, ivOnlineNumIcon,
          lavHotAnimation, llRankLayout, llTennisBallNameLayout, rlHomeNameLayout, rlImageTypeLayout,
          rlLocation, tvAwayRank, tvHomeRank, tvOnlinePeopleNum, vLocation, view, vline);
    }
    // The error path is reached only through a break, so id always holds the first missing view.
    // getResourceName converts it to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
