/*
 * Binds the views of layout R.layout.k_bd to typed fields: a SmartRefreshLayout root holding a
 * placeholder, a RecyclerView and seven TextViews. inflate builds the tree and passes the root to
 * bind, which looks each child up by id in the order the fields are declared and gives the results
 * to the private constructor. The first lookup that returns null leaves the labelled block, and
 * the id left in id is reported in a NullPointerException, so an instance is made only when all
 * nine children are present. The root is also exposed as smartRefreshLayout, and getRoot returns
 * it already typed as SmartRefreshLayout.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class IntegralTableBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView rcvIntegral;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvIntegralIntegral;

  @NonNull
  public final TextView tvIntegralLose;

  @NonNull
  public final TextView tvIntegralMath;

  @NonNull
  public final TextView tvIntegralRank;

  @NonNull
  public final TextView tvIntegralTeam;

  @NonNull
  public final TextView tvIntegralWin;

  @NonNull
  public final TextView tvWinNum;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private IntegralTableBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull PlaceholderView placeholderView, @NonNull RecyclerView rcvIntegral,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvIntegralIntegral,
      @NonNull TextView tvIntegralLose, @NonNull TextView tvIntegralMath,
      @NonNull TextView tvIntegralRank, @NonNull TextView tvIntegralTeam,
      @NonNull TextView tvIntegralWin, @NonNull TextView tvWinNum) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.rcvIntegral = rcvIntegral;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvIntegralIntegral = tvIntegralIntegral;
    this.tvIntegralLose = tvIntegralLose;
    this.tvIntegralMath = tvIntegralMath;
    this.tvIntegralRank = tvIntegralRank;
    this.tvIntegralTeam = tvIntegralTeam;
    this.tvIntegralWin = tvIntegralWin;
    this.tvWinNum = tvWinNum;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-supplied layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_bd, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rcv_integral;
      RecyclerView rcvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntegral == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the refresh layout; a root of another
      // class throws ClassCastException before any TextView lookup.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_integral_integral;
      TextView tvIntegralIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_lose;
      TextView tvIntegralLose = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralLose == null) {
        break missingId;
      }

      id = R.id.tv_integral_math;
      TextView tvIntegralMath = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralMath == null) {
        break missingId;
      }

      id = R.id.tv_integral_rank;
      TextView tvIntegralRank = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralRank == null) {
        break missingId;
      }

      id = R.id.tv_integral_team;
      TextView tvIntegralTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTeam == null) {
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

      return new IntegralTableBinding((SmartRefreshLayout) rootView, placeholderView, rcvIntegral,
          smartRefreshLayout, tvIntegralIntegral, tvIntegralLose, tvIntegralMath, tvIntegralRank,
          tvIntegralTeam, tvIntegralWin, tvWinNum);
    }
    // Reached only through break. For example, if tv_integral_math is absent, the lookups for
    // placeholderView, rcv_integral, tv_integral_integral and tv_integral_lose pass, id is left at
    // R.id.tv_integral_math, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
