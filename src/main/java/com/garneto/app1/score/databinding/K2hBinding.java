/*
 * Gives typed access to the k_2h layout: a FrameLayout root with a placeholder view, a ranking
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which looks up the
 * three children in order. It returns the holder only if all of them are present, and otherwise
 * throws with the name of the first missing one.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class K2hBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvAnchorRanking;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private K2hBinding(@NonNull FrameLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvAnchorRanking, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.rvAnchorRanking = rvAnchorRanking;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K2hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only shapes the layout params. A true
   * attachToParent makes this method add the root itself, which requires parent to be non-null.
   */
  @NonNull
  public static K2hBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.k_2h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K2hBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported below.
    int id;
    missingId: {
      // The lookup order is placeholder, rv_anchor_ranking, then smart_refresh_layout. If
      // rv_anchor_ranking is missing, id holds it at the break and the refresh layout is never
      // searched.
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_anchor_ranking;
      RecyclerView rvAnchorRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvAnchorRanking == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast to FrameLayout comes last, after every child lookup has succeeded.
      return new K2hBinding((FrameLayout) rootView, placeholder, rvAnchorRanking,
          smartRefreshLayout);
    }
    // id still holds the failed lookup, because every break leaves the block right after setting
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
