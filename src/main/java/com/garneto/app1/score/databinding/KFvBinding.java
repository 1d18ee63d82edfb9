/*
 * Binds a LinearLayout-rooted layout to typed fields for its 23 looked-up descendants. inflate
 * builds the tree without attaching it. bind then resolves each ID in a fixed order, and only full
 * success reaches the private constructor. A missing ID ends the lookup early and is reported by
 * resource name, so each failure names exactly one view, the first one absent in lookup order.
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
 * Each instance holds only final view references, fixed at construction and never null.
 */
public final class KFvBinding implements ViewBinding {
  /**
   * Same object as adapterRoot, because bind passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LottieAnimationView lavHotAnimation;

  @NonNull
  public final LinearLayout llRankLayout;

  @NonNull
  public final LinearLayout llTennisBallNameLayout;

  @NonNull
  public final RelativeLayout rlHomeNameLayout;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final TextView tvAwayRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvOnlinePeopleNum;

  /**
   * vLocation, view and vline are typed as plain View, so any view class carrying these IDs passes
   * bind; callers must cast themselves to use anything more specific.
   */
  @NonNull
  public final View vLocation;

  @NonNull
  public final View view;

  @NonNull
  public final View vline;

  /**
   * Private, so an instance can only come from bind after its checks.
   */
  private KFvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adapterRoot,
      @NonNull ScoreAnchorView anchorView, @NonNull ImageView hisfrLvModeIv,
      @NonNull TextView hisfrMatchGradeTv, @NonNull TextView hisfrMatchNameTv,
      @NonNull TextView hisfrMatchTeamLeftTv, @NonNull TextView hisfrMatchTeamRightTv,
      @NonNull TextView hisfrMatchTimeTv, @NonNull ShineButton hisfrStarIv, @NonNull ImageView iv1,
      @NonNull ImageView ivBtbAwayGradient, @NonNull ImageView ivBtbHomeGradient,
      @NonNull ImageView ivOnlineNumIcon, @NonNull LottieAnimationView lavHotAnimation,
      @NonNull LinearLayout llRankLayout, @NonNull LinearLayout llTennisBallNameLayout,
      @NonNull RelativeLayout rlHomeNameLayout, @NonNull RelativeLayout rlLocation,
      @NonNull TextView tvAwayRank, @NonNull TextView tvHomeRank,
      @NonNull TextView tvOnlinePeopleNum, @NonNull View vLocation, @NonNull View view,
      @NonNull View vline) {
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
    // Returns the top view, which the caller must add to a hierarchy itself when inflate ran
    // without attaching.
    return rootView;
  }

  @NonNull
  public static KFvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes get no LayoutParams until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KFvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because a true value would make the inflater return parent
    // rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.k_fv, parent, false);
    // When this flag is true, parent must not be null, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, the root of an inflated k_fv layout; any other type
   * fails the cast at the top of the block.
   */
  @NonNull
  public static KFvBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break from any lookup jumps past the return to the throw, with id left on the failed ID.
    missingId: {
      LinearLayout adapterRoot = (LinearLayout) rootView;

      id = R.id.anchor_view;
      // The generic lookup casts on assignment, so a view with this ID but the wrong class throws
      // ClassCastException rather than being reported as missing.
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

      id = R.id.vLocation;
      // Because vLocation is declared as View, this check only tests presence; a class mismatch
      // cannot occur here.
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
      // For example, if only vline is missing, all 22 earlier lookups succeed, id becomes
      // R.id.vline and the exception names vline; if iv1 were missing as well, only iv1 would be
      // reported, because the block stops at the first null.
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      return new KFvBinding((LinearLayout) rootView, adapterRoot, anchorView, hisfrLvModeIv,
          hisfrMatchGradeTv, hisfrMatchNameTv, hisfrMatchTeamLeftTv, hisfrMatchTeamRightTv,
          hisfrMatchTimeTv, hisfrStarIv, iv1, ivBtbAwayGradient, ivBtbHomeGradient, ivOnlineNumIcon,
          lavHotAnimation, llRankLayout, llTennisBallNameLayout, rlHomeNameLayout, rlLocation,
          tvAwayRank, tvHomeRank, tvOnlinePeopleNum, vLocation, view, vline);
    }
    // Converts the failed ID to its package:type/entry resource name so the message identifies the
    // view by its layout name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
