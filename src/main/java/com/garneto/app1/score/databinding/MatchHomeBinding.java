/*
 * Inflates the layout for a match home screen and binds thirteen required views under a
 * RelativeLayout root. These include filter and search image buttons, a banner container, a
 * placeholder, tab and pager widgets, and a ScoreModelSelectionView. Both inflate overloads lead
 * to bind, which looks up every child in turn and stops at the first id that is missing. Only when
 * all thirteen are found does bind call the private constructor, which stores each view in a final
 * field. Getting a view out of the binding is therefore safe only after bind has returned.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.ScoreModelSelectionView;

public final class MatchHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class that has this id.
   */
  @NonNull
  public final View containerBg;

  @NonNull
  public final ImageView ivESportTypesetting;

  @NonNull
  public final ImageView ivMatchFilter;

  @NonNull
  public final ImageView ivMatchHomeSearch;

  @NonNull
  public final ImageView ivSortFilter;

  @NonNull
  public final FrameLayout llBannerContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final FrameLayout rlEsportGuide;

  /**
   * This is a separate RelativeLayout nested inside the root. It is not the root itself, which is
   * held privately and returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlSkinBgMatchLayout;

  @NonNull
  public final ScoreModelSelectionView scoreModelSelectionView;

  @NonNull
  public final SlidingTabLayout scoreTabLayout;

  @NonNull
  public final TextView tvMatchSchedule;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Arguments are positional, and several share a type: there are four ImageViews in a row and two
   * FrameLayouts. Swapping two of them still compiles but binds the wrong view to a field.
   */
  private MatchHomeBinding(@NonNull RelativeLayout rootView, @NonNull View containerBg,
      @NonNull ImageView ivESportTypesetting, @NonNull ImageView ivMatchFilter,
      @NonNull ImageView ivMatchHomeSearch, @NonNull ImageView ivSortFilter,
      @NonNull FrameLayout llBannerContainer, @NonNull PlaceholderView placeholder,
      @NonNull FrameLayout rlEsportGuide, @NonNull RelativeLayout rlSkinBgMatchLayout,
      @NonNull ScoreModelSelectionView scoreModelSelectionView,
      @NonNull SlidingTabLayout scoreTabLayout, @NonNull TextView tvMatchSchedule,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.ivESportTypesetting = ivESportTypesetting;
    this.ivMatchFilter = ivMatchFilter;
    this.ivMatchHomeSearch = ivMatchHomeSearch;
    this.ivSortFilter = ivSortFilter;
    this.llBannerContainer = llBannerContainer;
    this.placeholder = placeholder;
    this.rlEsportGuide = rlEsportGuide;
    this.rlSkinBgMatchLayout = rlSkinBgMatchLayout;
    this.scoreModelSelectionView = scoreModelSelectionView;
    this.scoreTabLayout = scoreTabLayout;
    this.tvMatchSchedule = tvMatchSchedule;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. Adding the view is handled separately, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.k_qq, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException when attachToParent is true but the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can name the missing view.
    int id;
    missingId: {
      id = R.id.container_bg;
      // The first lookup in a fixed order of thirteen. For example, if container_bg and viewPager
      // are both absent, only container_bg appears in the exception.
      View containerBg = ViewBindings.findChildViewById(rootView, id);
      if (containerBg == null) {
        break missingId;
      }

      id = R.id.ivESportTypesetting;
      // Each typed lookup casts its generic result on assignment. A view with the right id but the
      // wrong class therefore fails here with a ClassCastException.
      ImageView ivESportTypesetting = ViewBindings.findChildViewById(rootView, id);
      if (ivESportTypesetting == null) {
        break missingId;
      }

      id = R.id.ivMatchFilter;
      ImageView ivMatchFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchFilter == null) {
        break missingId;
      }

      id = R.id.iv_match_home_search;
      ImageView ivMatchHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchHomeSearch == null) {
        break missingId;
      }

      id = R.id.ivSortFilter;
      ImageView ivSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSortFilter == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      FrameLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rl_esport_guide;
      FrameLayout rlEsportGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlEsportGuide == null) {
        break missingId;
      }

      id = R.id.rl_skin_bg_match_layout;
      RelativeLayout rlSkinBgMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSkinBgMatchLayout == null) {
        break missingId;
      }

      id = R.id.scoreModelSelectionView;
      // This custom view must be the exact class or a subclass. Any other view with this id fails
      // the assignment cast.
      ScoreModelSelectionView scoreModelSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (scoreModelSelectionView == null) {
        break missingId;
      }

      id = R.id.scoreTabLayout;
      SlidingTabLayout scoreTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreTabLayout == null) {
        break missingId;
      }

      id = R.id.tvMatchSchedule;
      TextView tvMatchSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSchedule == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last check, so a missing viewPager is reported only when the other twelve
      // views exist.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the inflated layout's top element is a
      // RelativeLayout.
      return new MatchHomeBinding((RelativeLayout) rootView, containerBg, ivESportTypesetting,
          ivMatchFilter, ivMatchHomeSearch, ivSortFilter, llBannerContainer, placeholder,
          rlEsportGuide, rlSkinBgMatchLayout, scoreModelSelectionView, scoreTabLayout,
          tvMatchSchedule, viewPager);
    }
    // id still holds whichever lookup broke out of the block. getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
