/*
 * Wraps layout k_oe, a RelativeLayout root with seven TextViews, and exposes those views as public
 * final fields so callers can set their text directly. inflate creates the tree from the layout
 * resource and can add it to a parent. bind then looks up all seven children and builds the
 * binding only if each one is present. A binding cannot change once built, so a new view tree
 * needs a new binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KOeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIntegralJk;

  @NonNull
  public final TextView tvIntegralMath;

  @NonNull
  public final TextView tvIntegralRank;

  @NonNull
  public final TextView tvIntegralTeam;

  @NonNull
  public final TextView tvIntegralWin;

  @NonNull
  public final TextView tvIntegralWinSc;

  @NonNull
  public final TextView tvIntegralWinSl;

  /**
   * Private: only bind calls it, after confirming all seven views exist.
   */
  private KOeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIntegralJk,
      @NonNull TextView tvIntegralMath, @NonNull TextView tvIntegralRank,
      @NonNull TextView tvIntegralTeam, @NonNull TextView tvIntegralWin,
      @NonNull TextView tvIntegralWinSc, @NonNull TextView tvIntegralWinSl) {
    this.rootView = rootView;
    this.tvIntegralJk = tvIntegralJk;
    this.tvIntegralMath = tvIntegralMath;
    this.tvIntegralRank = tvIntegralRank;
    this.tvIntegralTeam = tvIntegralTeam;
    this.tvIntegralWin = tvIntegralWin;
    this.tvIntegralWinSc = tvIntegralWinSc;
    this.tvIntegralWinSl = tvIntegralWinSl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KOeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root's own layout_ attributes get no parent to produce layout
    // params from, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KOeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the view is added exactly once, by the addView below; a parent,
    // if given, still supplies layout params.
    View root = inflater.inflate(R.layout.k_oe, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KOeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each search, so a failure always names the view that was just searched;
      // the lookups run in the constructor's parameter order.
      id = R.id.tv_integral_jk;
      TextView tvIntegralJk = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralJk == null) {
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

      id = R.id.tv_integral_win_sc;
      TextView tvIntegralWinSc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralWinSc == null) {
        break missingId;
      }

      id = R.id.tv_integral_win_sl;
      TextView tvIntegralWinSl = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralWinSl == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new KOeBinding((RelativeLayout) rootView, tvIntegralJk, tvIntegralMath, tvIntegralRank,
          tvIntegralTeam, tvIntegralWin, tvIntegralWinSc, tvIntegralWinSl);
    }
    // Example: if tv_integral_win_sc is absent, the first five lookups succeed, id becomes
    // R.id.tv_integral_win_sc, and the break skips the return. The message then names that
    // resource, and tv_integral_win_sl is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
