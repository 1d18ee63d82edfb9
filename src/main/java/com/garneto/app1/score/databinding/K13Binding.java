/*
 * Binds the views of layout R.layout.k_13 to typed fields so callers reach its nineteen child
 * views without repeated lookups. Either inflate overload inflates the layout and hands the new
 * root to bind. bind looks up each required child by id in a fixed order, stops at the first one
 * that is absent and throws with that id's resource name. Otherwise it builds the binding with the
 * root cast to FrameLayout. The fields are final and set once in the private constructor, so a
 * binding keeps the views found at bind time.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garneto.app1.baselib.widget.UnScrollViewPager;
import com.garneto.app1.score.R;

/**
 * Instances exist only through bind, since the constructor is private; every public view field is
 * non-null after a successful bind.
 */
public final class K13Binding implements ViewBinding {
  /**
   * The root exactly as passed to bind, kept private and exposed through getRoot with its
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clAppBar;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMatchBg;

  @NonNull
  public final ImageView ivPlayerAvator;

  @NonNull
  public final LinearLayout llMiddleLayout;

  @NonNull
  public final LinearLayout llPalyerNumer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClubNo;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerNameCn;

  @NonNull
  public final TextView tvPlayerNameEn;

  @NonNull
  public final TextView tvPosName;

  @NonNull
  public final TextView tvTimeSlect;

  @NonNull
  public final UnScrollViewPager viewPager;

  @NonNull
  public final SlidingTabLayout xTab;

  /**
   * Takes views that bind has already found and checked for null, and stores them without further
   * checks.
   */
  private K13Binding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout clAppBar, @NonNull ConstraintLayout clDetail,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivMatchBg, @NonNull ImageView ivPlayerAvator,
      @NonNull LinearLayout llMiddleLayout, @NonNull LinearLayout llPalyerNumer,
      @NonNull Toolbar toolbar, @NonNull TextView tvClubNo, @NonNull TextView tvPlayerName,
      @NonNull TextView tvPlayerNameCn, @NonNull TextView tvPlayerNameEn,
      @NonNull TextView tvPosName, @NonNull TextView tvTimeSlect, @NonNull UnScrollViewPager viewPager,
      @NonNull SlidingTabLayout xTab) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAppBar = clAppBar;
    this.clDetail = clDetail;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivMatchBg = ivMatchBg;
    this.ivPlayerAvator = ivPlayerAvator;
    this.llMiddleLayout = llMiddleLayout;
    this.llPalyerNumer = llPalyerNumer;
    this.toolbar = toolbar;
    this.tvClubNo = tvClubNo;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerNameCn = tvPlayerNameCn;
    this.tvPlayerNameEn = tvPlayerNameEn;
    this.tvPosName = tvPosName;
    this.tvTimeSlect = tvTimeSlect;
    this.viewPager = viewPager;
    this.xTab = xTab;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and its own layout params are not
   * applied; the caller must add getRoot to a view tree.
   */
  @NonNull
  public static K13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * new root.
   */
  @NonNull
  public static K13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; parent, if given, still supplies LayoutParams from the root's layout
    // attributes.
    View root = inflater.inflate(R.layout.k_13, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, has the same effect as letting the inflater attach, while
      // keeping the layout root as the returned view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, not only one from inflate. A missing
   * view ends in NullPointerException; a root that is not a FrameLayout ends in ClassCastException
   * at the cast.
   */
  @NonNull
  public static K13Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this labelled block on null, so control reaches
    // the throw with the id of the first missing view. For example, if only iv_back is absent, the
    // first five lookups succeed, id is R.id.iv_back at the break, and the message names iv_back.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_app_bar;
      CoordinatorLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.iv_player_avator;
      ImageView ivPlayerAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerAvator == null) {
        break missingId;
      }

      id = R.id.ll_middle_layout;
      LinearLayout llMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLayout == null) {
        break missingId;
      }

      id = R.id.ll_palyer_numer;
      LinearLayout llPalyerNumer = ViewBindings.findChildViewById(rootView, id);
      if (llPalyerNumer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_club_no;
      TextView tvClubNo = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNo == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_player_name_cn;
      TextView tvPlayerNameCn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNameCn == null) {
        break missingId;
      }

      id = R.id.tv_player_name_en;
      TextView tvPlayerNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNameEn == null) {
        break missingId;
      }

      id = R.id.tv_pos_name;
      TextView tvPosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosName == null) {
        break missingId;
      }

      id = R.id.tv_time_slect;
      TextView tvTimeSlect = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlect == null) {
        break missingId;
      }

      id = R.id.viewPager;
      UnScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.x_tab;
      SlidingTabLayout xTab = ViewBindings.findChildViewById(rootView, id);
      if (xTab == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast assumes the layout's root
      // is a FrameLayout.
      return new K13Binding((FrameLayout) rootView, appBarLayout, clAppBar, clDetail,
          collapsingToolbarLayout, ivAvatar, ivBack, ivMatchBg, ivPlayerAvator, llMiddleLayout,
          llPalyerNumer, toolbar, tvClubNo, tvPlayerName, tvPlayerNameCn, tvPlayerNameEn, tvPosName,
          tvTimeSlect, viewPager, xTab);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // an id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because views after it in the sequence are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
