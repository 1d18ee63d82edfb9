/*
 * Binds the views of the k_dh layout to typed fields so callers can reach them without their own
 * lookups. Either inflate method builds the view tree from R.layout.k_dh and passes its root to
 * bind. bind looks up twenty-one children by id and hands them, with the root, to the private
 * constructor. A binding exists only once every one of those children was found; otherwise bind
 * throws before any object is made. All fields are final and set once, so a binding stays tied to
 * the single view tree it was built from.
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

public final class KDhBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the given view to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child that bind found under its matching R.id, and none can be
   * null, because bind refuses to build a binding when any lookup fails.
   */
  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final TextView guestTeamRedTv;

  @NonNull
  public final TextView guestTeamYellowTv;

  @NonNull
  public final ImageView hisfrLvModeIv;

  @NonNull
  public final TextView hisfrMatchGradeTv;

  @NonNull
  public final TextView hisfrMatchScoreLeftTv;

  @NonNull
  public final TextView hisfrMatchScoreRightTv;

  @NonNull
  public final TextView hisfrMatchTeamLeftTv;

  @NonNull
  public final TextView hisfrMatchTeamRightTv;

  @NonNull
  public final ShineButton hisfrStarIv;

  @NonNull
  public final TextView hostTeamRedTv;

  @NonNull
  public final TextView hostTeamYellowTv;

  @NonNull
  public final ImageView ivFtAwayGradient;

  @NonNull
  public final ImageView ivFtHomeGradient;

  @NonNull
  public final RelativeLayout layoutTeamNameLeft;

  @NonNull
  public final RelativeLayout layoutTeamNameRight;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final TextView tvAwayRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvJc;

  @NonNull
  public final TextView txVs;

  /**
   * Called only from bind after all lookups succeed; it just stores references, so it does no
   * checks of its own and adds nothing to the view tree.
   */
  private KDhBinding(@NonNull ConstraintLayout rootView, @NonNull ScoreAnchorView anchorView,
      @NonNull TextView guestTeamRedTv, @NonNull TextView guestTeamYellowTv,
      @NonNull ImageView hisfrLvModeIv, @NonNull TextView hisfrMatchGradeTv,
      @NonNull TextView hisfrMatchScoreLeftTv, @NonNull TextView hisfrMatchScoreRightTv,
      @NonNull TextView hisfrMatchTeamLeftTv, @NonNull TextView hisfrMatchTeamRightTv,
      @NonNull ShineButton hisfrStarIv, @NonNull TextView hostTeamRedTv,
      @NonNull TextView hostTeamYellowTv, @NonNull ImageView ivFtAwayGradient,
      @NonNull ImageView ivFtHomeGradient, @NonNull RelativeLayout layoutTeamNameLeft,
      @NonNull RelativeLayout layoutTeamNameRight, @NonNull RelativeLayout rlBottomInfo,
      @NonNull TextView tvAwayRank, @NonNull TextView tvHomeRank, @NonNull TextView tvJc,
      @NonNull TextView txVs) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.guestTeamRedTv = guestTeamRedTv;
    this.guestTeamYellowTv = guestTeamYellowTv;
    this.hisfrLvModeIv = hisfrLvModeIv;
    this.hisfrMatchGradeTv = hisfrMatchGradeTv;
    this.hisfrMatchScoreLeftTv = hisfrMatchScoreLeftTv;
    this.hisfrMatchScoreRightTv = hisfrMatchScoreRightTv;
    this.hisfrMatchTeamLeftTv = hisfrMatchTeamLeftTv;
    this.hisfrMatchTeamRightTv = hisfrMatchTeamRightTv;
    this.hisfrStarIv = hisfrStarIv;
    this.hostTeamRedTv = hostTeamRedTv;
    this.hostTeamYellowTv = hostTeamYellowTv;
    this.ivFtAwayGradient = ivFtAwayGradient;
    this.ivFtHomeGradient = ivFtHomeGradient;
    this.layoutTeamNameLeft = layoutTeamNameLeft;
    this.layoutTeamNameRight = layoutTeamNameRight;
    this.rlBottomInfo = rlBottomInfo;
    this.tvAwayRank = tvAwayRank;
    this.tvHomeRank = tvHomeRank;
    this.tvJc = tvJc;
    this.txVs = txVs;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type rather than plain View, so callers
   * can use it as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the tree gets no parent layout params and stays
   * detached until the caller adds getRoot to a container.
   */
  @NonNull
  public static KDhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only so the root gets layout params suited to that
   * parent; attaching depends solely on attachToParent.
   */
  @NonNull
  public static KDhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always uses attachToRoot false so the call returns the layout root itself rather
    // than parent, which is the view bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.k_dh, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere from this layout; rootView must be the k_dh
   * root, a ConstraintLayout that holds every required child.
   */
  @NonNull
  public static KDhBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, and id keeps that miss's value. For
    // example, if both guestTeamRedTv and tv_jc were absent, the block breaks at
    // R.id.guestTeamRedTv and tv_jc is never checked, so only the first missing view is reported.
    missingId: {
      id = R.id.anchor_view;
      ScoreAnchorView anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.guestTeamRedTv;
      TextView guestTeamRedTv = ViewBindings.findChildViewById(rootView, id);
      if (guestTeamRedTv == null) {
        break missingId;
      }

      id = R.id.guestTeamYellowTv;
      TextView guestTeamYellowTv = ViewBindings.findChildViewById(rootView, id);
      if (guestTeamYellowTv == null) {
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

      id = R.id.hisfrMatchScoreLeftTv;
      TextView hisfrMatchScoreLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchScoreLeftTv == null) {
        break missingId;
      }

      id = R.id.hisfrMatchScoreRightTv;
      TextView hisfrMatchScoreRightTv = ViewBindings.findChildViewById(rootView, id);
      if (hisfrMatchScoreRightTv == null) {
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

      id = R.id.hostTeamRedTv;
      TextView hostTeamRedTv = ViewBindings.findChildViewById(rootView, id);
      if (hostTeamRedTv == null) {
        break missingId;
      }

      id = R.id.hostTeamYellowTv;
      TextView hostTeamYellowTv = ViewBindings.findChildViewById(rootView, id);
      if (hostTeamYellowTv == null) {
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

      id = R.id.layout_team_name_left;
      RelativeLayout layoutTeamNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamNameLeft == null) {
        break missingId;
      }

      id = R.id.layout_team_name_right;
      RelativeLayout layoutTeamNameRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamNameRight == null) {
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
      TextView txVs = ViewBindings.findChildViewById(rootView, id);
      if (txVs == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views; if the root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of returning.
      return new KDhBinding((ConstraintLayout) rootView, anchorView, guestTeamRedTv,
          guestTeamYellowTv, hisfrLvModeIv, hisfrMatchGradeTv, hisfrMatchScoreLeftTv,
          hisfrMatchScoreRightTv, hisfrMatchTeamLeftTv, hisfrMatchTeamRightTv, hisfrStarIv,
          hostTeamRedTv, hostTeamYellowTv, ivFtAwayGradient, ivFtHomeGradient, layoutTeamNameLeft,
          layoutTeamNameRight, rlBottomInfo, tvAwayRank, tvHomeRank, tvJc, txVs);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // that int into its full package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException at bind time, rather than
    // surfacing later when a field would have been used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
