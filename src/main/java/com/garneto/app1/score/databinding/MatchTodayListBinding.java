/*
 * Gives typed access to a RelativeLayout root and six views beneath it, among them a RecyclerView,
 * a HomePlaceholderView, a SmartRefreshLayout and a nested RelativeLayout. Both inflate overloads
 * build the tree from R.layout.k_th and pass its root to bind. bind resolves each id in field
 * order and constructs the binding only when all six are present, so every public field is
 * non-null.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class MatchTodayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatchToday;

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

  private MatchTodayListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMatchToday,
      @NonNull LinearLayout llHeaderView, @NonNull HomePlaceholderView placeholder,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlListContentLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.ivMatchToday = ivMatchToday;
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
  public static MatchTodayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchTodayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; when attachToParent
    // is true the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.k_th, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchTodayListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If ivMatchToday and llHeaderView are found but placeholder is not, id stays R.id.placeholder
    // and the three later lookups never run.
    missingId: {
      id = R.id.ivMatchToday;
      ImageView ivMatchToday = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchToday == null) {
        break missingId;
      }

      id = R.id.llHeaderView;
      LinearLayout llHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // R.id.placeholder is read here as a HomePlaceholderView, unlike the PlaceholderView read
      // under the same id in the other bindings; each binding resolves the id only within its own
      // root.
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

      // This binding looks up R.id.smartRefreshLayout, a different id from
      // R.id.smart_refresh_layout used by the other bindings, so the layout must use this exact id
      // or bind throws.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException unless
      // rootView is a RelativeLayout.
      return new MatchTodayListBinding((RelativeLayout) rootView, ivMatchToday, llHeaderView, placeholder,
          recyclerView, rlListContentLayout, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
