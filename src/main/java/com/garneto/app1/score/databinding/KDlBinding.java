/*
 * Wraps the views of layout k_dl so callers reach them through typed final fields instead of
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated root straight to bind. bind resolves the
 * thirteen child views one by one in a fixed order. It then either builds the binding with all of
 * them or throws, naming the first id it could not find. After construction every field stays as
 * it was set, and the object holds no other state.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.score.R;

public final class KDlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final ImageView hisfrLvModeIv;

  @NonNull
  public final TextView hisfrMatchGradeTv;

  @NonNull
  public final TextView hisfrMatchTeamLeftTv;

  @NonNull
  public final TextView hisfrMatchTeamRightTv;

  /**
   * Typed as ShineButton, not as a plain ImageView, so callers can use that widget's own methods
   * without a cast.
   */
  @NonNull
  public final ShineButton hisfrStarIv;

  @NonNull
  public final ImageView ivFtAwayGradient;

  @NonNull
  public final ImageView ivFtHomeGradient;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final TextView tvAwayRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvJc;

  /**
   * Declared as an ImageView; bind assigns the view found under tx_vs to this type, so a different
   * widget there fails with a ClassCastException inside bind.
   */
  @NonNull
  public final ImageView txVs;

  /**
   * Private, so an instance only comes from bind, after every argument has been checked non-null.
   */
  private KDlBinding(@NonNull ConstraintLayout rootView, @NonNull ScoreAnchorView anchorView,
      @NonNull ImageView hisfrLvModeIv, @NonNull TextView hisfrMatchGradeTv,
      @NonNull TextView hisfrMatchTeamLeftTv, @NonNull TextView hisfrMatchTeamRightTv,
      @NonNull ShineButton hisfrStarIv, @NonNull ImageView ivFtAwayGradient,
      @NonNull ImageView ivFtHomeGradient, @NonNull RelativeLayout rlBottomInfo,
      @NonNull TextView tvAwayRank, @NonNull TextView tvHomeRank, @NonNull TextView tvJc,
      @NonNull ImageView txVs) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.hisfrLvModeIv = hisfrLvModeIv;
    this.hisfrMatchGradeTv = hisfrMatchGradeTv;
    this.hisfrMatchTeamLeftTv = hisfrMatchTeamLeftTv;
    this.hisfrMatchTeamRightTv = hisfrMatchTeamRightTv;
    this.hisfrStarIv = hisfrStarIv;
    this.ivFtAwayGradient = ivFtAwayGradient;
    this.ivFtHomeGradient = ivFtHomeGradient;
    this.rlBottomInfo = rlBottomInfo;
    this.tvAwayRank = tvAwayRank;
    this.tvHomeRank = tvHomeRank;
    this.tvJc = tvJc;
    this.txVs = txVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KDlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can size the root, and attaching is always false
    // here so adding happens in exactly one place below; attachToParent true requires a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.k_dl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KDlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, then breaks out of this block on null, so afterwards id
    // holds the first missing view's id. Example: if anchor_view is found but hisfrLvModeIv is
    // not, the second check breaks with id equal to R.id.hisfrLvModeIv and the later eleven checks
    // never run.
    missingId: {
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

      id = R.id.ivFtAwayGradient;
      ImageView ivFtAwayGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivFtAwayGradient == null) {
        break missingId;
      }

      id = R.id.ivFtHomeGradient;
      ImageView ivFtHomeGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivFtHomeGradient == null) {
        break missingId;
      }

      id = R.id.rlBottomInfo;
      RelativeLayout rlBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomInfo == null) {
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

      id = R.id.tx_vs;
      ImageView txVs = ViewBindings.findChildViewById(rootView, id);
      if (txVs == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root itself must be a
      // ConstraintLayout for this cast.
      return new KDlBinding((ConstraintLayout) rootView, anchorView, hisfrLvModeIv,
          hisfrMatchGradeTv, hisfrMatchTeamLeftTv, hisfrMatchTeamRightTv, hisfrStarIv,
          ivFtAwayGradient, ivFtHomeGradient, rlBottomInfo, tvAwayRank, tvHomeRank, tvJc, txVs);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
