/*
 * Binds the views of layout R.layout.k_bf to typed fields: a FrameLayout root with an
 * AppBarLayout, a CoordinatorLayout, a CollapsingToolbarLayout, an ImageView, a placeholder, a
 * SlidingTabLayout, a Toolbar and a ViewPager below it. The two inflate methods create the tree
 * and pass its root to bind. bind walks the required ids one by one and keeps the id being tried
 * in a local. On the first null result it leaves the labelled block and throws a
 * NullPointerException naming that id. The private constructor stores the views only when all
 * eight lookups succeed, and the root is stored twice, as rootView and as flMatchLibDetailRoot.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class MatchLibDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clAppBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * The same object as the root; bind assigns it from the cast root, so it is never searched for
   * by id.
   */
  @NonNull
  public final FrameLayout flMatchLibDetailRoot;

  @NonNull
  public final ImageView ivMatchBg;

  @NonNull
  public final PlaceholderView pvMatchLibPlaceholder;

  @NonNull
  public final SlidingTabLayout stlMatchLibTabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpMatchLibContainer;

  /**
   * Private, so callers get instances only through bind, which has already checked every argument
   * for null.
   */
  private MatchLibDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout clAppBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout flMatchLibDetailRoot, @NonNull ImageView ivMatchBg,
      @NonNull PlaceholderView pvMatchLibPlaceholder,
      @NonNull SlidingTabLayout stlMatchLibTabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager vpMatchLibContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clAppBar = clAppBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flMatchLibDetailRoot = flMatchLibDetailRoot;
    this.ivMatchBg = ivMatchBg;
    this.pvMatchLibPlaceholder = pvMatchLibPlaceholder;
    this.stlMatchLibTabLayout = stlMatchLibTabLayout;
    this.toolbar = toolbar;
    this.vpMatchLibContainer = vpMatchLibContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchLibDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to turn them into layout params,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchLibDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater; passing a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.k_bf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchLibDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the first three
      // lookups have already passed.
      FrameLayout flMatchLibDetailRoot = (FrameLayout) rootView;

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.pv_match_lib_placeholder;
      PlaceholderView pvMatchLibPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pvMatchLibPlaceholder == null) {
        break missingId;
      }

      id = R.id.stl_match_lib_tab_layout;
      SlidingTabLayout stlMatchLibTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stlMatchLibTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_match_lib_container;
      ViewPager vpMatchLibContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpMatchLibContainer == null) {
        break missingId;
      }

      return new MatchLibDetailBinding((FrameLayout) rootView, appBarLayout, clAppBar, collapsingToolbarLayout,
          flMatchLibDetailRoot, ivMatchBg, pvMatchLibPlaceholder, stlMatchLibTabLayout, toolbar,
          vpMatchLibContainer);
    }
    // For example, if the layout lacks toolbar, the first six lookups succeed, id is left as
    // R.id.toolbar, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
