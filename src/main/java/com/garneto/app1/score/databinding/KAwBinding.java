/*
 * Binds the k_aw layout, whose root is a RelativeLayout, to six public final fields: an
 * STCircleImageView, an ImageView, a LinearLayout, a RelativeLayout and two TextViews. The inflate
 * overloads create the tree and delegate to bind, which checks for each child in turn. Unlike the
 * LinearLayout-rooted bindings here, every field is a real lookup, and no field aliases the root.
 * A missing child aborts with NullPointerException naming its resource.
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

import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.score.R;

public final class KAwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STCircleImageView ivDetailTitleIcon;

  @NonNull
  public final ImageView ivMatchLibBack;

  @NonNull
  public final LinearLayout llDetailTitleSeason;

  /**
   * A separate RelativeLayout found by the rl_detail_title id beneath the root, not the root
   * itself; use getRoot() for the outer view.
   */
  @NonNull
  public final RelativeLayout rlDetailTitle;

  @NonNull
  public final TextView tvDetailTitleLeagueName;

  @NonNull
  public final TextView tvDetailTitleSeasonName;

  private KAwBinding(@NonNull RelativeLayout rootView,
      @NonNull STCircleImageView ivDetailTitleIcon, @NonNull ImageView ivMatchLibBack,
      @NonNull LinearLayout llDetailTitleSeason, @NonNull RelativeLayout rlDetailTitle,
      @NonNull TextView tvDetailTitleLeagueName, @NonNull TextView tvDetailTitleSeasonName) {
    this.rootView = rootView;
    this.ivDetailTitleIcon = ivDetailTitleIcon;
    this.ivMatchLibBack = ivMatchLibBack;
    this.llDetailTitleSeason = llDetailTitleSeason;
    this.rlDetailTitle = rlDetailTitle;
    this.tvDetailTitleLeagueName = tvDetailTitleLeagueName;
    this.tvDetailTitleSeasonName = tvDetailTitleSeasonName;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KAwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KAwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching stays manual so that the inflated
    // root, not the parent, reaches bind. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.k_aw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KAwBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block with its id.
    int id;
    // Lookups stop at the first null. id then names that view for the error after the block.
    missingId: {
      id = R.id.iv_detail_title_icon;
      STCircleImageView ivDetailTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_match_lib_back;
      ImageView ivMatchLibBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchLibBack == null) {
        break missingId;
      }

      id = R.id.ll_detail_title_season;
      LinearLayout llDetailTitleSeason = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTitleSeason == null) {
        break missingId;
      }

      id = R.id.rl_detail_title;
      RelativeLayout rlDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_title_league_name;
      TextView tvDetailTitleLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitleLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_detail_title_season_name;
      TextView tvDetailTitleSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitleSeasonName == null) {
        break missingId;
      }

      // All six children were found. A root that is not a RelativeLayout throws ClassCastException
      // on this cast.
      return new KAwBinding((RelativeLayout) rootView, ivDetailTitleIcon, ivMatchLibBack,
          llDetailTitleSeason, rlDetailTitle, tvDetailTitleLeagueName, tvDetailTitleSeasonName);
    }
    // For example, if the first three lookups succeed but rl_detail_title is missing, id is
    // R.id.rl_detail_title. The message reports that resource name, and later views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
