/*
 * Wraps a list screen's layout, whose root is a RelativeLayout, and exposes a placeholder view, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree and passes it to bind. bind
 * finds the three views in order and either builds the binding or throws naming the first one
 * missing.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class FootballListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvFootball;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Reachable only from bind, so every reference passed in has already been checked as non-null.
   */
  private FootballListBinding(@NonNull RelativeLayout rootView, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvFootball, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.rvFootball = rvFootball;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to derive LayoutParams. Attach is forced to false so the returned
    // view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.k_qx, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id pointing at the view that was not found, so the code after the block can
    // name it.
    missingId: {
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The resource name rv_football differs from the field name rvFootball.
      id = R.id.rv_football;
      RecyclerView rvFootball = ViewBindings.findChildViewById(rootView, id);
      if (rvFootball == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FootballListBinding((RelativeLayout) rootView, placeholder, rvFootball,
          smartRefreshLayout);
    }
    // Throws Resources.NotFoundException instead if the id has no resource name in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
