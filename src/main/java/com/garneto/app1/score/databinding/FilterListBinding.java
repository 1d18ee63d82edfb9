/*
 * Gives typed access to six children of one inflated layout whose root is a LinearLayout: a
 * CommonTitleBar, a FilterHeaderView, a HomePlaceholderView, a RecyclerView, a RelativeLayout and
 * a SmartRefreshLayout. Both inflate overloads end in bind, which resolves each id in a fixed
 * order. The holder is constructed only when all six are found, so code holding an instance can
 * use every field without null checks. getRoot returns the LinearLayout for placing in a container
 * or returning from a fragment.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.FilterHeaderView;
import com.garneto.app1.score.R;

public final class FilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final FilterHeaderView filterHeaderView;

  @NonNull
  public final HomePlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlListContentLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * succeeded.
   */
  private FilterListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBar commonTitleBar,
      @NonNull FilterHeaderView filterHeaderView, @NonNull HomePlaceholderView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlListContentLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.filterHeaderView = filterHeaderView;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.rlListContentLayout = rlListContentLayout;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater ignores the layout_* attributes of the root element
    // and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is always inflated unattached. A given parent only shapes the root's layout
    // parameters, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.k_1v, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so passing attachToParent true with a null parent fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that came back null. Lookups stop at the first failure: if both placeholder and
    // recyclerView are absent, only R.id.placeholder is reported.
    missingId: {
      id = R.id.commonTitleBar;
      CommonTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.filterHeaderView;
      FilterHeaderView filterHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderView == null) {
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

      // The cast assumes the inflated root is a LinearLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new FilterListBinding((LinearLayout) rootView, commonTitleBar, filterHeaderView, placeholder,
          recyclerView, rlListContentLayout, smartRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the exception text
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
