/*
 * Binds a LinearLayout row containing a team logo ImageView, an inner LinearLayout and eleven
 * TextViews, tv0 through tv10. Inflation delegates to bind. bind checks the fourteen children one
 * at a time in a fixed order and builds the binding only when every one is present. The TextView
 * order is string order of the names, with tv_10 placed between tv_1 and tv_2. That order decides
 * which id a failure reports and matches the constructor's parameter order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class TeamLogoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  /**
   * llTeamLogoLayout is a child LinearLayout found by id below the root, so it is a separate view
   * object from rootView.
   */
  @NonNull
  public final LinearLayout llTeamLogoLayout;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  /**
   * tv10 is declared between tv1 and tv2 here and in the constructor. Code that walks these fields
   * by number must not rely on their declared order.
   */
  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  private TeamLogoRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamLogo,
      @NonNull LinearLayout llTeamLogoLayout, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.llTeamLogoLayout = llTeamLogoLayout;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamLogoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamLogoRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the row is added to parent before binding; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.k_4n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamLogoRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The logo views are checked first, so a layout missing both the logo and a text cell
      // reports iv_team_logo.
      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.ll_team_logo_layout;
      LinearLayout llTeamLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTeamLogoLayout == null) {
        break missingId;
      }

      id = R.id.tv_0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // tv_10 is checked right after tv_1. For example, if tv_10 and tv_2 are both missing, the
      // break happens here and the message names tv_10.
      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // The argument order tv0, tv1, tv10, tv2 … tv9 must match the constructor exactly. All
      // parameters share one type, so a swap would compile and silently attach the wrong cell to a
      // field.
      return new TeamLogoRowBinding((LinearLayout) rootView, ivTeamLogo, llTeamLogoLayout, tv0, tv1, tv10,
          tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
    }
    // id holds the last id assigned before the failed lookup, which is the first missing child in
    // the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
