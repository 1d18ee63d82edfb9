/*
 * Holds typed references to the views of layout k_3o, whose root is a RelativeLayout, so callers
 * need no view lookups of their own. Either inflate overload inflates the layout and hands the new
 * root to bind, which looks up each required child by id and passes them all to the private
 * constructor. bind can also be called directly on a root inflated elsewhere. All fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class K3oBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flIntegralRank;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final View rankFlag;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlFootItemLayout;

  @NonNull
  public final TextView tvIntegralHadLose;

  @NonNull
  public final TextView tvIntegralIntegral;

  @NonNull
  public final TextView tvIntegralMatchNum;

  @NonNull
  public final TextView tvIntegralRank;

  @NonNull
  public final TextView tvIntegralTeamName;

  @NonNull
  public final TextView tvIntegralWin;

  @NonNull
  public final TextView tvWinNum;

  /**
   * Private, so each instance comes from bind, after every child has been found non-null.
   */
  private K3oBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flIntegralRank,
      @NonNull ImageView ivTeamLogo, @NonNull View rankFlag, @NonNull RelativeLayout rlFootItemLayout,
      @NonNull TextView tvIntegralHadLose, @NonNull TextView tvIntegralIntegral,
      @NonNull TextView tvIntegralMatchNum, @NonNull TextView tvIntegralRank,
      @NonNull TextView tvIntegralTeamName, @NonNull TextView tvIntegralWin,
      @NonNull TextView tvWinNum) {
    this.rootView = rootView;
    this.flIntegralRank = flIntegralRank;
    this.ivTeamLogo = ivTeamLogo;
    this.rankFlag = rankFlag;
    this.rlFootItemLayout = rlFootItemLayout;
    this.tvIntegralHadLose = tvIntegralHadLose;
    this.tvIntegralIntegral = tvIntegralIntegral;
    this.tvIntegralMatchNum = tvIntegralMatchNum;
    this.tvIntegralRank = tvIntegralRank;
    this.tvIntegralTeamName = tvIntegralTeamName;
    this.tvIntegralWin = tvIntegralWin;
    this.tvWinNum = tvWinNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3oBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3oBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view, and attaching happens below only when asked. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.k_3o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3oBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, so
    // the first absent view in lookup order is the one reported. Reaching the return means all
    // were found.
    missingId: {
      id = R.id.fl_integral_rank;
      RelativeLayout flIntegralRank = ViewBindings.findChildViewById(rootView, id);
      if (flIntegralRank == null) {
        break missingId;
      }

      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.rank_flag;
      View rankFlag = ViewBindings.findChildViewById(rootView, id);
      if (rankFlag == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById searches below the root. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlFootItemLayout = (RelativeLayout) rootView;

      id = R.id.tv_integral_had_lose;
      TextView tvIntegralHadLose = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralHadLose == null) {
        break missingId;
      }

      id = R.id.tv_integral_integral;
      TextView tvIntegralIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_match_num;
      TextView tvIntegralMatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralMatchNum == null) {
        break missingId;
      }

      id = R.id.tv_integral_rank;
      TextView tvIntegralRank = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralRank == null) {
        break missingId;
      }

      id = R.id.tv_integral_team_name;
      TextView tvIntegralTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTeamName == null) {
        break missingId;
      }

      id = R.id.tv_integral_win;
      TextView tvIntegralWin = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralWin == null) {
        break missingId;
      }

      id = R.id.tv_win_num;
      TextView tvWinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWinNum == null) {
        break missingId;
      }

      return new K3oBinding((RelativeLayout) rootView, flIntegralRank, ivTeamLogo, rankFlag,
          rlFootItemLayout, tvIntegralHadLose, tvIntegralIntegral, tvIntegralMatchNum,
          tvIntegralRank, tvIntegralTeamName, tvIntegralWin, tvWinNum);
    }
    // Example: if tv_integral_rank is absent, id still holds R.id.tv_integral_rank, and the
    // message ends with its full resource name in the form package:id/tv_integral_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
