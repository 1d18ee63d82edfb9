/*
 * Wraps the k_te layout, whose root is a LinearLayout, and exposes twenty of its child views as
 * public final fields: two ImageViews, two LinearLayouts, one RecyclerView and fifteen TextViews.
 * inflate builds the tree from R.layout.k_te and hands its root to bind. bind looks up all twenty
 * children in a fixed order and calls the private constructor only when none is absent; otherwise
 * it throws NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class KTeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; being final, it stays the root that bind was
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountryLogo;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final LinearLayout llBelongContry;

  @NonNull
  public final LinearLayout llClub;

  @NonNull
  public final RecyclerView rvMatchList;

  @NonNull
  public final TextView tvAssists;

  @NonNull
  public final TextView tvBirdday;

  @NonNull
  public final TextView tvBlocks;

  @NonNull
  public final TextView tvBodyHeight;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMatchType0;

  @NonNull
  public final TextView tvMatchType1;

  @NonNull
  public final TextView tvPersonalFouls;

  @NonNull
  public final TextView tvPlayerTime;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRebounds;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSteals;

  @NonNull
  public final TextView tvTurnovers;

  /**
   * Private, so bind is the only caller. Fifteen parameters share the type TextView, so a swapped
   * pair in the call from bind would compile and silently attach fields to the wrong views.
   */
  private KTeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountryLogo,
      @NonNull ImageView ivTeamLogo, @NonNull LinearLayout llBelongContry,
      @NonNull LinearLayout llClub, @NonNull RecyclerView rvMatchList,
      @NonNull TextView tvAssists, @NonNull TextView tvBirdday, @NonNull TextView tvBlocks,
      @NonNull TextView tvBodyHeight, @NonNull TextView tvLeagueName,
      @NonNull TextView tvMatchType0, @NonNull TextView tvMatchType1,
      @NonNull TextView tvPersonalFouls, @NonNull TextView tvPlayerTime,
      @NonNull TextView tvPoints, @NonNull TextView tvRank, @NonNull TextView tvRebounds,
      @NonNull TextView tvSalary, @NonNull TextView tvSteals, @NonNull TextView tvTurnovers) {
    this.rootView = rootView;
    this.ivCountryLogo = ivCountryLogo;
    this.ivTeamLogo = ivTeamLogo;
    this.llBelongContry = llBelongContry;
    this.llClub = llClub;
    this.rvMatchList = rvMatchList;
    this.tvAssists = tvAssists;
    this.tvBirdday = tvBirdday;
    this.tvBlocks = tvBlocks;
    this.tvBodyHeight = tvBodyHeight;
    this.tvLeagueName = tvLeagueName;
    this.tvMatchType0 = tvMatchType0;
    this.tvMatchType1 = tvMatchType1;
    this.tvPersonalFouls = tvPersonalFouls;
    this.tvPlayerTime = tvPlayerTime;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvRebounds = tvRebounds;
    this.tvSalary = tvSalary;
    this.tvSteals = tvSteals;
    this.tvTurnovers = tvTurnovers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed narrower than View so callers can
    // use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static KTeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KTeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here in every case, so parent only supplies layout params. The addView
    // below does any attaching, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.k_te, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KTeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Several ids here, such as iv_country_logo, ll_club, rv_match_list and tv_salary, are the
      // same R.id constants that k_td uses. Lookups are scoped to this rootView, so the two
      // layouts do not interfere with each other.
      id = R.id.iv_country_logo;
      ImageView ivCountryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryLogo == null) {
        break missingId;
      }

      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.ll_belong_contry;
      LinearLayout llBelongContry = ViewBindings.findChildViewById(rootView, id);
      if (llBelongContry == null) {
        break missingId;
      }

      id = R.id.ll_club;
      LinearLayout llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) {
        break missingId;
      }

      id = R.id.rv_match_list;
      RecyclerView rvMatchList = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchList == null) {
        break missingId;
      }

      id = R.id.tv_assists;
      TextView tvAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvAssists == null) {
        break missingId;
      }

      id = R.id.tv_birdday;
      TextView tvBirdday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirdday == null) {
        break missingId;
      }

      id = R.id.tv_blocks;
      TextView tvBlocks = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocks == null) {
        break missingId;
      }

      id = R.id.tv_body_height;
      TextView tvBodyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyHeight == null) {
        break missingId;
      }

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      // The ids ending _0 and _1 bind to tvMatchType0 and tvMatchType1. Both must exist, so a
      // layout with either one removed fails bind.
      id = R.id.tv_match_type_0;
      TextView tvMatchType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType0 == null) {
        break missingId;
      }

      id = R.id.tv_match_type_1;
      TextView tvMatchType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType1 == null) {
        break missingId;
      }

      // Checked in order, so if tv_personalFouls and tv_points are both absent, id holds
      // R.id.tv_personalFouls when the block is left, and the message names that one.
      id = R.id.tv_personalFouls;
      TextView tvPersonalFouls = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalFouls == null) {
        break missingId;
      }

      id = R.id.tv_playerTime;
      TextView tvPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTime == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rebounds;
      TextView tvRebounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRebounds == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_steals;
      TextView tvSteals = ViewBindings.findChildViewById(rootView, id);
      if (tvSteals == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty views were found.
      id = R.id.tv_turnovers;
      TextView tvTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnovers == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; another root type throws
      // ClassCastException here even though every lookup succeeded.
      return new KTeBinding((LinearLayout) rootView, ivCountryLogo, ivTeamLogo, llBelongContry,
          llClub, rvMatchList, tvAssists, tvBirdday, tvBlocks, tvBodyHeight, tvLeagueName,
          tvMatchType0, tvMatchType1, tvPersonalFouls, tvPlayerTime, tvPoints, tvRank,
          tvRebounds, tvSalary, tvSteals, tvTurnovers);
    }
    // getResourceName yields the full name, of the form package:id/entry, for example ending in
    // id/tv_turnovers when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
