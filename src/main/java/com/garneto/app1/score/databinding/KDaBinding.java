/*
 * Wraps an inflated row layout whose root is a ConstraintLayout and holds typed references to 27
 * of its child views, so callers reach widgets through fields instead of repeated id lookups.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind, and both paths end in bind. bind resolves every required child once, in a
 * fixed order, and the private constructor just stores them. If any required child is absent, no
 * binding is created and a NullPointerException names the first missing id.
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

/**
 * Instances are immutable after construction: every field is final and is filled only by bind
 * through the private constructor.
 */
public final class KDaBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as adapterRoot, because bind passes the one inflated root
   * view into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed publicly so callers can treat the root as a named child; it holds no separate view.
   */
  @NonNull
  public final ConstraintLayout adapterRoot;

  /**
   * Custom widget type; bind's lookup casts the found view to this class, so a layout entry of
   * another class fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final ScoreAnchorView anchorView;

  @NonNull
  public final ImageView hisfrLvModeIv;

  @NonNull
  public final TextView hisfrMatchTeamLeftTv;

  @NonNull
  public final TextView hisfrMatchTeamRightTv;

  /**
   * Typed as ShineButton rather than ImageView, so the layout must declare that widget class for
   * this id.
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
  public final LinearLayout llRankLayout;

  @NonNull
  public final LinearLayout llTeamNameLayout;

  @NonNull
  public final LinearLayout odsType1;

  @NonNull
  public final LinearLayout odsType11;

  @NonNull
  public final TextView odsType1Down;

  @NonNull
  public final TextView odsType1Up;

  @NonNull
  public final TextView odsType1VauleDown;

  @NonNull
  public final TextView odsType1VauleUp;

  @NonNull
  public final LinearLayout odsType3;

  @NonNull
  public final LinearLayout odsType33;

  @NonNull
  public final TextView odsType3Down;

  @NonNull
  public final TextView odsType3Up;

  @NonNull
  public final TextView odsType3ValueDown;

  @NonNull
  public final TextView odsType3ValueUp;

  @NonNull
  public final TextView tvAwayRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvJc;

  /**
   * Declared as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private so that no binding can exist with an unchecked or null child; bind has already
   * verified every argument.
   */
  private KDaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adapterRoot,
      @NonNull ScoreAnchorView anchorView, @NonNull ImageView hisfrLvModeIv,
      @NonNull TextView hisfrMatchTeamLeftTv, @NonNull TextView hisfrMatchTeamRightTv,
      @NonNull ShineButton hisfrStarIv, @NonNull ImageView iv1, @NonNull ImageView ivBtbAwayGradient,
      @NonNull ImageView ivBtbHomeGradient, @NonNull LinearLayout llRankLayout,
      @NonNull LinearLayout llTeamNameLayout, @NonNull LinearLayout odsType1,
      @NonNull LinearLayout odsType11, @NonNull TextView odsType1Down, @NonNull TextView odsType1Up,
      @NonNull TextView odsType1VauleDown, @NonNull TextView odsType1VauleUp,
      @NonNull LinearLayout odsType3, @NonNull LinearLayout odsType33, @NonNull TextView odsType3Down,
      @NonNull TextView odsType3Up, @NonNull TextView odsType3ValueDown,
      @NonNull TextView odsType3ValueUp, @NonNull TextView tvAwayRank,
      @NonNull TextView tvHomeRank, @NonNull TextView tvJc, @NonNull View view) {
    this.rootView = rootView;
    this.adapterRoot = adapterRoot;
    this.anchorView = anchorView;
    this.hisfrLvModeIv = hisfrLvModeIv;
    this.hisfrMatchTeamLeftTv = hisfrMatchTeamLeftTv;
    this.hisfrMatchTeamRightTv = hisfrMatchTeamRightTv;
    this.hisfrStarIv = hisfrStarIv;
    this.iv1 = iv1;
    this.ivBtbAwayGradient = ivBtbAwayGradient;
    this.ivBtbHomeGradient = ivBtbHomeGradient;
    this.llRankLayout = llRankLayout;
    this.llTeamNameLayout = llTeamNameLayout;
    this.odsType1 = odsType1;
    this.odsType11 = odsType11;
    this.odsType1Down = odsType1Down;
    this.odsType1Up = odsType1Up;
    this.odsType1VauleDown = odsType1VauleDown;
    this.odsType1VauleUp = odsType1VauleUp;
    this.odsType3 = odsType3;
    this.odsType33 = odsType33;
    this.odsType3Down = odsType3Down;
    this.odsType3Up = odsType3Up;
    this.odsType3ValueDown = odsType3ValueDown;
    this.odsType3ValueUp = odsType3ValueUp;
    this.tvAwayRank = tvAwayRank;
    this.tvHomeRank = tvHomeRank;
    this.tvJc = tvJc;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes are not turned into LayoutParams
   * against a container, which suits views that are later added by code.
   */
  @NonNull
  public static KDaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KDaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is always passed as false here, so LayoutInflater returns the inflated root
    // itself rather than the parent, and bind receives the row view; the parent is still used to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.k_da, parent, false);
    // Attaching is done by hand after inflation, which keeps the returned root the same whichever
    // value attachToParent has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one inflated by this class, such as a
   * recycled row.
   */
  @NonNull
  public static KDaBinding bind(@NonNull View rootView) {
    // Cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException and never reaches the missing-id message.
    ConstraintLayout adapterRoot = (ConstraintLayout) rootView;
    // Set just before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path; the return at
    // the end is reached only when all lookups succeed.
    missingId: {
      // ViewBindings.findChildViewById searches inside rootView and returns null when no
      // descendant has the id. The first null ends the checks: if odsType3 were absent, the 16
      // earlier lookups pass, id becomes R.id.odsType3, and the later ids are never looked up.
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

      id = R.id.llRankLayout;
      LinearLayout llRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRankLayout == null) {
        break missingId;
      }

      id = R.id.llTeamNameLayout;
      LinearLayout llTeamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTeamNameLayout == null) {
        break missingId;
      }

      id = R.id.odsType1;
      LinearLayout odsType1 = ViewBindings.findChildViewById(rootView, id);
      if (odsType1 == null) {
        break missingId;
      }

      id = R.id.odsType11;
      LinearLayout odsType11 = ViewBindings.findChildViewById(rootView, id);
      if (odsType11 == null) {
        break missingId;
      }

      id = R.id.odsType1Down;
      TextView odsType1Down = ViewBindings.findChildViewById(rootView, id);
      if (odsType1Down == null) {
        break missingId;
      }

      id = R.id.odsType1Up;
      TextView odsType1Up = ViewBindings.findChildViewById(rootView, id);
      if (odsType1Up == null) {
        break missingId;
      }

      id = R.id.odsType1VauleDown;
      TextView odsType1VauleDown = ViewBindings.findChildViewById(rootView, id);
      if (odsType1VauleDown == null) {
        break missingId;
      }

      id = R.id.odsType1VauleUp;
      TextView odsType1VauleUp = ViewBindings.findChildViewById(rootView, id);
      if (odsType1VauleUp == null) {
        break missingId;
      }

      id = R.id.odsType3;
      LinearLayout odsType3 = ViewBindings.findChildViewById(rootView, id);
      if (odsType3 == null) {
        break missingId;
      }

      id = R.id.odsType33;
      LinearLayout odsType33 = ViewBindings.findChildViewById(rootView, id);
      if (odsType33 == null) {
        break missingId;
      }

      id = R.id.odsType3Down;
      TextView odsType3Down = ViewBindings.findChildViewById(rootView, id);
      if (odsType3Down == null) {
        break missingId;
      }

      id = R.id.odsType3Up;
      TextView odsType3Up = ViewBindings.findChildViewById(rootView, id);
      if (odsType3Up == null) {
        break missingId;
      }

      id = R.id.odsType3ValueDown;
      TextView odsType3ValueDown = ViewBindings.findChildViewById(rootView, id);
      if (odsType3ValueDown == null) {
        break missingId;
      }

      id = R.id.odsType3ValueUp;
      TextView odsType3ValueUp = ViewBindings.findChildViewById(rootView, id);
      if (odsType3ValueUp == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null, which is what lets the constructor's
      // parameters all be non-null.
      return new KDaBinding((ConstraintLayout) rootView, adapterRoot, anchorView, hisfrLvModeIv,
          hisfrMatchTeamLeftTv, hisfrMatchTeamRightTv, hisfrStarIv, iv1, ivBtbAwayGradient,
          ivBtbHomeGradient, llRankLayout, llTeamNameLayout, odsType1, odsType11, odsType1Down,
          odsType1Up, odsType1VauleDown, odsType1VauleUp, odsType3, odsType33, odsType3Down,
          odsType3Up, odsType3ValueDown, odsType3ValueUp, tvAwayRank, tvHomeRank, tvJc, view);
    }
    // getResourceName turns the failing int id into its readable resource name for the message; an
    // id unknown to these resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, so a layout and binding that disagree
    // fail when bind runs, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
