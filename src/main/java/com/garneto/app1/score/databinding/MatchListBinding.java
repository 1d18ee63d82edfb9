/*
 * Binds a screen layout whose RelativeLayout root holds a custom match-type tab, an ImageView, a
 * banner FrameLayout, a header LinearLayout, a placeholder view, a RecyclerView, an inner
 * RelativeLayout and a SmartRefreshLayout. inflate builds the tree and passes it to bind. bind
 * resolves eight ids one after another and either returns a binding with every field set or throws
 * a NullPointerException naming the first missing id. The fields are final and public, so callers
 * read the views directly, and a binding never moves to another view tree after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.MatchBasketFootBallTab;

public final class MatchListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as RelativeLayout rather than
   * as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MatchBasketFootBallTab basketFootmatchTypeTab;

  @NonNull
  public final ImageView ivMatchScrollHot;

  @NonNull
  public final FrameLayout llBannerContainer;

  @NonNull
  public final LinearLayout llHeaderView;

  @NonNull
  public final HomePlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlListContentLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private MatchListBinding(@NonNull RelativeLayout rootView,
      @NonNull MatchBasketFootBallTab basketFootmatchTypeTab, @NonNull ImageView ivMatchScrollHot,
      @NonNull FrameLayout llBannerContainer, @NonNull LinearLayout llHeaderView,
      @NonNull HomePlaceholderView placeholder, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlListContentLayout, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.basketFootmatchTypeTab = basketFootmatchTypeTab;
    this.ivMatchScrollHot = ivMatchScrollHot;
    this.llBannerContainer = llBannerContainer;
    this.llHeaderView = llHeaderView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.rlListContentLayout = rlListContentLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, not parent, so bind runs on the
    // right view. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.k_ty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchListBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block with that view's id set.
    int id;
    // Lookups run in this order: basketFootmatchTypeTab, ivMatchScrollHot, ll_banner_container,
    // llHeaderView, placeholder, recyclerView, rlListContentLayout, smartRefreshLayout. For
    // example, with placeholder and recyclerView both absent, id holds placeholder's id when the
    // block is left, and only that name appears in the message.
    missingId: {
      id = R.id.basketFootmatchTypeTab;
      MatchBasketFootBallTab basketFootmatchTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (basketFootmatchTypeTab == null) {
        break missingId;
      }

      id = R.id.ivMatchScrollHot;
      ImageView ivMatchScrollHot = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchScrollHot == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      FrameLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.llHeaderView;
      LinearLayout llHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      HomePlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlListContentLayout;
      RelativeLayout rlListContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlListContentLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast holds only if the bound root is a RelativeLayout. Binding some other view type
      // ends in a ClassCastException here, after all eight lookups have passed.
      return new MatchListBinding((RelativeLayout) rootView, basketFootmatchTypeTab, ivMatchScrollHot,
          llBannerContainer, llHeaderView, placeholder, recyclerView, rlListContentLayout,
          smartRefreshLayout);
    }
    // Turns the numeric id into its package:type/entry resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
