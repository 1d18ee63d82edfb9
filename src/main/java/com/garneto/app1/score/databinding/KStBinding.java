/*
 * Holds the NestedScrollView root of layout k_st and nine required descendants: two
 * HorizontalScrollViews, an ImageView, two LinearLayouts, a PlaceholderView, two RecyclerViews and
 * a SmartRefreshLayout. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the descendants one at a time in a fixed order and then calls the private constructor
 * with all of them. If any lookup returns null, bind stops there and throws a NullPointerException
 * whose message carries that view's resource name.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KStBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and hscroll share a type but come from different ids, so each must be present in
   * the layout on its own.
   */
  @NonNull
  public final HorizontalScrollView flScheduleRoundContainer;

  @NonNull
  public final HorizontalScrollView hscroll;

  @NonNull
  public final ImageView ivAnimationView;

  @NonNull
  public final LinearLayout llAvg;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rcInfo;

  @NonNull
  public final RecyclerView rcPlayer;

  @NonNull
  public final SmartRefreshLayout srlMatchLibRefreshLayout;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private KStBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView flScheduleRoundContainer,
      @NonNull HorizontalScrollView hscroll, @NonNull ImageView ivAnimationView,
      @NonNull LinearLayout llAvg, @NonNull LinearLayout llTabs,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView rcInfo,
      @NonNull RecyclerView rcPlayer, @NonNull SmartRefreshLayout srlMatchLibRefreshLayout) {
    this.rootView = rootView;
    this.flScheduleRoundContainer = flScheduleRoundContainer;
    this.hscroll = hscroll;
    this.ivAnimationView = ivAnimationView;
    this.llAvg = llAvg;
    this.llTabs = llTabs;
    this.placeholder = placeholder;
    this.rcInfo = rcInfo;
    this.rcPlayer = rcPlayer;
    this.srlMatchLibRefreshLayout = srlMatchLibRefreshLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KStBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply the root's layout params. The
    // attach, if asked for, is done by addView below and throws a NullPointerException when parent
    // is null.
    View root = inflater.inflate(R.layout.k_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KStBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls through to the throw, with id left at the lookup that
    // failed. For example, if placeholder is missing, id equals R.id.placeholder, and rc_info,
    // rc_player and the refresh layout are not searched.
    missingId: {
      id = R.id.fl_schedule_round_container;
      HorizontalScrollView flScheduleRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScheduleRoundContainer == null) {
        break missingId;
      }

      id = R.id.hscroll;
      HorizontalScrollView hscroll = ViewBindings.findChildViewById(rootView, id);
      if (hscroll == null) {
        break missingId;
      }

      id = R.id.iv_animation_view;
      ImageView ivAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationView == null) {
        break missingId;
      }

      id = R.id.ll_avg;
      LinearLayout llAvg = ViewBindings.findChildViewById(rootView, id);
      if (llAvg == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // findChildViewById is generic, so the result is assigned to PlaceholderView without a
      // written cast; a view with this id of another type throws ClassCastException at this
      // assignment.
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rc_info;
      RecyclerView rcInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcInfo == null) {
        break missingId;
      }

      id = R.id.rc_player;
      RecyclerView rcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rcPlayer == null) {
        break missingId;
      }

      id = R.id.srl_match_lib_refresh_layout;
      SmartRefreshLayout srlMatchLibRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlMatchLibRefreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a NestedScrollView.
      return new KStBinding((NestedScrollView) rootView, flScheduleRoundContainer, hscroll,
          ivAnimationView, llAvg, llTabs, placeholder, rcInfo, rcPlayer, srlMatchLibRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
