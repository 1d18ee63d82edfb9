/*
 * Builds and checks the view set for layout k_bd, the same way KBbBinding does but without a tab
 * selector. inflate always ends in bind, which requires the placeholder and then the list, and
 * reports the first one absent. The root is cast rather than looked up, and the same object is
 * returned by getRoot() and held in smartRefreshLayout.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of layout k_bd, the football standings page. The root is the refresh layout.
 */
public final class KBdBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final RecyclerView rcvIntegral;

  /**
   * The same object as rootView, exposed publicly so callers can drive refreshing without calling
   * getRoot().
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private KBdBinding(@NonNull SmartRefreshLayout rootView, @NonNull PlaceholderView placeholderView,
      @NonNull RecyclerView rcvIntegral, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.rcvIntegral = rcvIntegral;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KBdBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no LayoutParams from a parent; the caller must place getRoot() in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KBdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout root even when attaching is asked
    // for. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.k_bd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KBdBinding bind(@NonNull View rootView) {
    // The id of the view being looked up. After a break it names the missing view.
    int id;
    missingId: {
      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Reached only after the placeholder is found, so a layout missing both views reports only
      // the placeholder's id.
      id = R.id.rcv_integral;
      RecyclerView rcvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rcvIntegral == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here instead of the missing-view error.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new KBdBinding((SmartRefreshLayout) rootView, placeholderView, rcvIntegral, smartRefreshLayout);
    }
    // Resolves the numeric id to its resource name so the message names the view from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
