/*
 * Binds layout k_3w, rooted in a RelativeLayout, to sixteen typed child views: an ImageView, two
 * LinearLayouts and thirteen TextViews. inflate builds the tree and passes its root to bind. bind
 * looks up every child by id in declaration order, and on the first one missing throws
 * NullPointerException carrying that id's resource name. Only when all sixteen are found does the
 * private constructor run. Every field besides rootView is a view found below the root by id.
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

import com.garneto.app1.score.R;

public final class K3wBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final LinearLayout llLoseLayout;

  @NonNull
  public final LinearLayout llWinLayout;

  /**
   * tvLoseOt1 to tvLoseOt5 and tvWinOt1 to tvWinOt5 are each bound to their own id, tv_lose_ot_1
   * through tv_lose_ot_5 and tv_win_ot_1 through tv_win_ot_5. Code that treats them as a series
   * must index them by hand, since no array holds them.
   */
  @NonNull
  public final TextView tvLoseOt1;

  @NonNull
  public final TextView tvLoseOt2;

  @NonNull
  public final TextView tvLoseOt3;

  @NonNull
  public final TextView tvLoseOt4;

  @NonNull
  public final TextView tvLoseOt5;

  @NonNull
  public final TextView tvLoseScore;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvWinOt1;

  @NonNull
  public final TextView tvWinOt2;

  @NonNull
  public final TextView tvWinOt3;

  @NonNull
  public final TextView tvWinOt4;

  @NonNull
  public final TextView tvWinOt5;

  @NonNull
  public final TextView tvWinScore;

  private K3wBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTeamLogo,
      @NonNull LinearLayout llLoseLayout, @NonNull LinearLayout llWinLayout,
      @NonNull TextView tvLoseOt1, @NonNull TextView tvLoseOt2, @NonNull TextView tvLoseOt3,
      @NonNull TextView tvLoseOt4, @NonNull TextView tvLoseOt5, @NonNull TextView tvLoseScore,
      @NonNull TextView tvTeamName, @NonNull TextView tvWinOt1, @NonNull TextView tvWinOt2,
      @NonNull TextView tvWinOt3, @NonNull TextView tvWinOt4, @NonNull TextView tvWinOt5,
      @NonNull TextView tvWinScore) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.llLoseLayout = llLoseLayout;
    this.llWinLayout = llWinLayout;
    this.tvLoseOt1 = tvLoseOt1;
    this.tvLoseOt2 = tvLoseOt2;
    this.tvLoseOt3 = tvLoseOt3;
    this.tvLoseOt4 = tvLoseOt4;
    this.tvLoseOt5 = tvLoseOt5;
    this.tvLoseScore = tvLoseScore;
    this.tvTeamName = tvTeamName;
    this.tvWinOt1 = tvWinOt1;
    this.tvWinOt2 = tvWinOt2;
    this.tvWinOt3 = tvWinOt3;
    this.tvWinOt4 = tvWinOt4;
    this.tvWinOt5 = tvWinOt5;
    this.tvWinScore = tvWinScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K3wBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K3wBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching follows when attachToParent is true, which
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.k_3w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K3wBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by name.
    int id;
    // Lookups run ivTeamLogo, the two layouts, the five lose-ot views, tvLoseScore, tvTeamName,
    // the five win-ot views, then tvWinScore. A break at any step leaves id at that step's value.
    missingId: {
      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.ll_lose_layout;
      LinearLayout llLoseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLoseLayout == null) {
        break missingId;
      }

      id = R.id.ll_win_layout;
      LinearLayout llWinLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWinLayout == null) {
        break missingId;
      }

      id = R.id.tv_lose_ot_1;
      TextView tvLoseOt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseOt1 == null) {
        break missingId;
      }

      id = R.id.tv_lose_ot_2;
      TextView tvLoseOt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseOt2 == null) {
        break missingId;
      }

      id = R.id.tv_lose_ot_3;
      TextView tvLoseOt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseOt3 == null) {
        break missingId;
      }

      id = R.id.tv_lose_ot_4;
      TextView tvLoseOt4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseOt4 == null) {
        break missingId;
      }

      id = R.id.tv_lose_ot_5;
      TextView tvLoseOt5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseOt5 == null) {
        break missingId;
      }

      id = R.id.tv_lose_score;
      TextView tvLoseScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoseScore == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_win_ot_1;
      TextView tvWinOt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinOt1 == null) {
        break missingId;
      }

      id = R.id.tv_win_ot_2;
      TextView tvWinOt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinOt2 == null) {
        break missingId;
      }

      id = R.id.tv_win_ot_3;
      TextView tvWinOt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinOt3 == null) {
        break missingId;
      }

      id = R.id.tv_win_ot_4;
      TextView tvWinOt4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinOt4 == null) {
        break missingId;
      }

      id = R.id.tv_win_ot_5;
      TextView tvWinOt5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWinOt5 == null) {
        break missingId;
      }

      id = R.id.tv_win_score;
      TextView tvWinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWinScore == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every child was found.
      return new K3wBinding((RelativeLayout) rootView, ivTeamLogo, llLoseLayout, llWinLayout,
          tvLoseOt1, tvLoseOt2, tvLoseOt3, tvLoseOt4, tvLoseOt5, tvLoseScore, tvTeamName, tvWinOt1,
          tvWinOt2, tvWinOt3, tvWinOt4, tvWinOt5, tvWinScore);
    }
    // Example: with tv_win_ot_3 absent but all earlier views present, id is R.id.tv_win_ot_3 and
    // the exception message ends in id/tv_win_ot_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
