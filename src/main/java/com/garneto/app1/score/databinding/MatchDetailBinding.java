/*
 * Gives typed access to nineteen parts of one inflated layout whose root is a RelativeLayout.
 * Among them are an AppBarLayoutWrapper, a CollapsingToolbarLayout, a CoordinatorLayout, a
 * Toolbar, a SlidingTabLayout, a ViewPager, a FootBallEventView and an SVGAImageView. Both inflate
 * overloads hand the tree to bind, which looks up each id in the order of the constructor's
 * parameters. bind stops at the first one that is absent and throws with its name. The header
 * under rl_header_title_layout is not kept as a view: bind wraps it in a HeaderTitleBinding, so
 * that part is reached through a second binding object. Every field is set once in the private
 * constructor and is non-null afterwards.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalmebex.sncomponent.svgalib.SVGAImageView;
import com.garneto.app1.baselib.databinding.HeaderTitleBinding;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.AppBarLayoutWrapper;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.FootBallEventView;

public final class MatchDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayoutWrapper appBarLayoutWrapper;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flMatchLiveAnimation;

  @NonNull
  public final FootBallEventView footBallEventView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivMatchBackGround;

  @NonNull
  public final SVGAImageView ivWealthBg;

  @NonNull
  public final LinearLayout llMatchHeaderLayout;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RelativeLayout rlDetailLayout;

  /**
   * A nested binding, not a view. bind finds the view with id rl_header_title_layout and passes it
   * to HeaderTitleBinding.bind, and the result is stored here.
   */
  @NonNull
  public final HeaderTitleBinding rlHeaderTitleLayout;

  /**
   * This and the next two status views are kept only as plain View, so callers get no
   * widget-specific methods on them.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final View statusView0;

  @NonNull
  public final View statusView2;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, once all nineteen parts, including the nested
   * header binding, have been resolved.
   */
  private MatchDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayoutWrapper appBarLayoutWrapper,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flMatchLiveAnimation,
      @NonNull FootBallEventView footBallEventView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout headerLayout, @NonNull ImageView ivMatchBackGround,
      @NonNull SVGAImageView ivWealthBg, @NonNull LinearLayout llMatchHeaderLayout,
      @NonNull PlaceholderView placeholder, @NonNull RelativeLayout rlDetailLayout,
      @NonNull HeaderTitleBinding rlHeaderTitleLayout, @NonNull View statusView,
      @NonNull View statusView0, @NonNull View statusView2, @NonNull SlidingTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayoutWrapper = appBarLayoutWrapper;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.flMatchLiveAnimation = flMatchLiveAnimation;
    this.footBallEventView = footBallEventView;
    this.frameLayout = frameLayout;
    this.headerLayout = headerLayout;
    this.ivMatchBackGround = ivMatchBackGround;
    this.ivWealthBg = ivWealthBg;
    this.llMatchHeaderLayout = llMatchHeaderLayout;
    this.placeholder = placeholder;
    this.rlDetailLayout = rlDetailLayout;
    this.rlHeaderTitleLayout = rlHeaderTitleLayout;
    this.statusView = statusView;
    this.statusView0 = statusView0;
    this.statusView2 = statusView2;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_* attributes are ignored and the tree comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached. The parent, when given, only supplies layout parameters, and
    // attaching is done by the explicit addView.
    View root = inflater.inflate(R.layout.k_1o, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id it is about to look up in id before searching. A null result breaks
    // out with that id still set, and the statements after the block turn it into the exception.
    // Example: if both the toolbar and viewPager ids are absent, the loop over lookups stops at
    // toolbar, so only toolbar is named.
    missingId: {
      id = R.id.appBarLayoutWrapper;
      AppBarLayoutWrapper appBarLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_match_live_animation;
      FrameLayout flMatchLiveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flMatchLiveAnimation == null) {
        break missingId;
      }

      id = R.id.footBallEventView;
      FootBallEventView footBallEventView = ViewBindings.findChildViewById(rootView, id);
      if (footBallEventView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivMatchBackGround;
      ImageView ivMatchBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBackGround == null) {
        break missingId;
      }

      id = R.id.ivWealthBg;
      SVGAImageView ivWealthBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthBg == null) {
        break missingId;
      }

      id = R.id.ll_match_header_layout;
      LinearLayout llMatchHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMatchHeaderLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rlDetailLayout;
      RelativeLayout rlDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailLayout == null) {
        break missingId;
      }

      id = R.id.rl_header_title_layout;
      // Fetched as a plain View, because only the nested binding built from it is stored.
      View rlHeaderTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderTitleLayout == null) {
        break missingId;
      }
      // The nested binding is built before the statusView lookups run. Anything
      // HeaderTitleBinding.bind throws therefore surfaces before the remaining ids of this layout
      // are checked.
      HeaderTitleBinding binding_rlHeaderTitleLayout = HeaderTitleBinding.bind(rlHeaderTitleLayout);

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.statusView0;
      View statusView0 = ViewBindings.findChildViewById(rootView, id);
      if (statusView0 == null) {
        break missingId;
      }

      id = R.id.statusView2;
      View statusView2 = ViewBindings.findChildViewById(rootView, id);
      if (statusView2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. A different root type fails here
      // with ClassCastException, after all nineteen lookups have already succeeded.
      return new MatchDetailBinding((RelativeLayout) rootView, appBarLayoutWrapper, collapsingToolbarLayout,
          coordinatorLayout, flMatchLiveAnimation, footBallEventView, frameLayout, headerLayout,
          ivMatchBackGround, ivWealthBg, llMatchHeaderLayout, placeholder, rlDetailLayout,
          binding_rlHeaderTitleLayout, statusView, statusView0, statusView2, tabLayout, toolbar,
          viewPager);
    }
    // getResourceName maps the numeric id back to its package:id/name form for the message. It is
    // called only after a lookup failed, never on the success path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
