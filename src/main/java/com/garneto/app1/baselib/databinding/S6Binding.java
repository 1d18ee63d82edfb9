/*
 * Maps the views of layout s_6 onto typed fields, with a FrameLayout as the root. The inflate
 * overloads inflate the layout detached, optionally add it to a parent, and pass the root to bind.
 * bind checks eight children in a fixed order: the away and home MatchOutcomeChart views, the two
 * logos, the ConstraintLayout detailsBoard and three TextViews. Only a complete set yields an
 * instance; the first gap raises a NullPointerException naming that ID.
 */
package com.garneto.app1.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.R;
import com.garneto.app1.widget.MatchOutcomeChart;

public final class S6Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the FrameLayout type rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * awayDetails and homeDetails share the MatchOutcomeChart type but are separate views found
   * under different IDs.
   */
  @NonNull
  public final MatchOutcomeChart awayDetails;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final ConstraintLayout detailsBoard;

  @NonNull
  public final MatchOutcomeChart homeDetails;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView tvCollapseOrExpand;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipRight;

  private S6Binding(@NonNull FrameLayout rootView, @NonNull MatchOutcomeChart awayDetails,
      @NonNull ImageView awayLogo, @NonNull ConstraintLayout detailsBoard,
      @NonNull MatchOutcomeChart homeDetails, @NonNull ImageView homeLogo,
      @NonNull TextView tvCollapseOrExpand, @NonNull TextView tvTip, @NonNull TextView tvTipRight) {
    this.rootView = rootView;
    this.awayDetails = awayDetails;
    this.awayLogo = awayLogo;
    this.detailsBoard = detailsBoard;
    this.homeDetails = homeDetails;
    this.homeLogo = homeLogo;
    this.tvCollapseOrExpand = tvCollapseOrExpand;
    this.tvTip = tvTip;
    this.tvTipRight = tvTipRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static S6Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case, equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is hard-coded to false so inflate returns this layout's root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.s_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S6Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still set
    // to the failing ID.
    missingId: {
      id = R.id.awayDetails;
      MatchOutcomeChart awayDetails = ViewBindings.findChildViewById(rootView, id);
      if (awayDetails == null) {
        break missingId;
      }

      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.detailsBoard;
      ConstraintLayout detailsBoard = ViewBindings.findChildViewById(rootView, id);
      if (detailsBoard == null) {
        break missingId;
      }

      id = R.id.homeDetails;
      MatchOutcomeChart homeDetails = ViewBindings.findChildViewById(rootView, id);
      if (homeDetails == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.tvCollapseOrExpand;
      TextView tvCollapseOrExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvCollapseOrExpand == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipRight;
      TextView tvTipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTipRight == null) {
        break missingId;
      }

      // The cast is deferred until all eight lookups pass, so a wrong root type shows up as
      // ClassCastException only for otherwise complete layouts.
      return new S6Binding((FrameLayout) rootView, awayDetails, awayLogo, detailsBoard,
          homeDetails, homeLogo, tvCollapseOrExpand, tvTip, tvTipRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
