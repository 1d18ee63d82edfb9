/*
 * Holds typed references to the k_dd layout's views, whose root is a ConstraintLayout, so callers
 * avoid repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID in a fixed order and either returns a fully filled instance or throws
 * naming the first ID it could not find. All references are final and set once in the private
 * constructor, so an instance stays tied to the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.ScoreBasketGoingQuarterSView;

public final class KDdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adapterRoot;

  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final ImageView hisfrLvModeIv;

  @NonNull
  public final TextView hisfrMatchSocre1Tv;

  @NonNull
  public final TextView hisfrMatchSocre2Tv;

  @NonNull
  public final TextView hisfrMatchTeamLeftTv;

  @NonNull
  public final TextView hisfrMatchTeamRightTv;

  @NonNull
  public final ShineButton hisfrStarIv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBtbAwayGradient;

  @NonNull
  public final ImageView ivBtbHomeGradient;

  @NonNull
  public final LinearLayout layoutOdd;

  @NonNull
  public final LinearLayout layoutTotalScore;

  @NonNull
  public final LinearLayout llRankLayout;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTeamNameLayout;

  @NonNull
  public final ScoreBasketGoingQuarterSView sbQuarterView;

  @NonNull
  public final TextView tvAwayRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView tvOddDown;

  @NonNull
  public final TextView tvOddUp;

  @NonNull
  public final TextView tvPointsDif;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private KDdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adapterRoot,
      @NonNull ScoreAnchorView anchorView, @NonNull ImageView hisfrLvModeIv,
      @NonNull TextView hisfrMatchSocre1Tv, @NonNull TextView hisfrMatchSocre2Tv,
      @NonNull TextView hisfrMatchTeamLeftTv, @NonNull TextView hisfrMatchTeamRightTv,
      @NonNull ShineButton hisfrStarIv, @NonNull ImageView iv1,
      @NonNull ImageView ivBtbAwayGradient, @NonNull ImageView ivBtbHomeGradient,
      @NonNull LinearLayout layoutOdd, @NonNull LinearLayout layoutTotalScore,
      @NonNull LinearLayout llRankLayout, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTeamNameLayout, @NonNull ScoreBasketGoingQuarterSView sbQuarterView,
      @NonNull TextView tvAwayRank, @NonNull TextView tvHomeRank, @NonNull TextView tvJc,
      @NonNull TextView tvOddDown, @NonNull TextView tvOddUp, @NonNull TextView tvPointsDif,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.anchorView = anchorView;
    this.hisfrLvModeIv = hisfrLvModeIv;
    this.hisfrMatchSocre1Tv = hisfrMatchSocre1Tv;
    this.hisfrMatchSocre2Tv = hisfrMatchSocre2Tv;
    this.hisfrMatchTeamLeftTv = hisfrMatchTeamLeftTv;
    this.hisfrMatchTeamRightTv = hisfrMatchTeamRightTv;
    this.hisfrStarIv = hisfrStarIv;
    this.iv1 = iv1;
    this.ivBtbAwayGradient = ivBtbAwayGradient;
    this.ivBtbHomeGradient = ivBtbHomeGradient;
    this.layoutOdd = layoutOdd;
    this.layoutTotalScore = layoutTotalScore;
    this.llRankLayout = llRankLayout;
    this.llRight = llRight;
    this.llTeamNameLayout = llTeamNameLayout;
    this.sbQuarterView = sbQuarterView;
    this.tvAwayRank = tvAwayRank;
    this.tvHomeRank = tvHomeRank;
    this.tvJc = tvJc;
    this.tvOddDown = tvOddDown;
    this.tvOddUp = tvOddUp;
    this.tvPointsDif = tvPointsDif;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KDdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a detached root with no parent-specific
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout attributes become layout
    // parameters suited to that parent type. attachToRoot stays false so that inflate returns the
    // layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.k_dd, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the one-argument overload passes false, so it never
      // gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from k_dd, not only one made by inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches the root's descendants but not the root itself.
   */
  @NonNull
  public static KDdBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-ID error.
    ConstraintLayout adapterRoot = (ConstraintLayout) rootView;
    // Holds the ID of the lookup in progress; when a break leaves the block, it still names the
    // view that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      // IDs are checked in this order, so when several are missing the error names the earliest;
      // with both tv_jc and tvOddUp absent, for example, the message names tv_jc.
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

      id = R.id.hisfrMatchSocre1Tv;
      TextView hisfrMatchSocre1Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre1Tv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchSocre2Tv;
      TextView hisfrMatchSocre2Tv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchSocre2Tv == null) {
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

      id = R.id.layoutOdd;
      LinearLayout layoutOdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutOdd == null) {
        break missingId;
      }

      id = R.id.layout_total_score;
      LinearLayout layoutTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalScore == null) {
        break missingId;
      }

      id = R.id.llRankLayout;
      LinearLayout llRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRankLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llTeamNameLayout;
      LinearLayout llTeamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTeamNameLayout == null) {
        break missingId;
      }

      id = R.id.sbQuarterView;
      ScoreBasketGoingQuarterSView sbQuarterView = ViewBindings.findChildViewById(rootView, id);
      if (sbQuarterView == null) {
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

      id = R.id.tv_jc;
      TextView tvJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJc == null) {
        break missingId;
      }

      id = R.id.tvOddDown;
      TextView tvOddDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOddDown == null) {
        break missingId;
      }

      id = R.id.tvOddUp;
      TextView tvOddUp = ViewBindings.findChildViewById(rootView, id);
      if (tvOddUp == null) {
        break missingId;
      }

      id = R.id.tv_points_dif;
      TextView tvPointsDif = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDif == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already passed as
      // adapterRoot.
      return new KDdBinding((ConstraintLayout) rootView, adapterRoot, anchorView, hisfrLvModeIv,
          hisfrMatchSocre1Tv, hisfrMatchSocre2Tv, hisfrMatchTeamLeftTv, hisfrMatchTeamRightTv,
          hisfrStarIv, iv1, ivBtbAwayGradient, ivBtbHomeGradient, layoutOdd, layoutTotalScore,
          llRankLayout, llRight, llTeamNameLayout, sbQuarterView, tvAwayRank, tvHomeRank, tvJc,
          tvOddDown, tvOddUp, tvPointsDif, tvTotalScore);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so if hisfrStarIv is absent the message ends with id/hisfrStarIv after the package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
