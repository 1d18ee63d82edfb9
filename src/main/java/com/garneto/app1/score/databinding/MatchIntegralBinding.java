/*
 * Binds the views of layout R.layout.k_bi, whose root is a RelativeLayout, to typed fields: a
 * button, a MatchFloatTab, a placeholder, a RecyclerView and a SmartRefreshLayout. Here the
 * SmartRefreshLayout is a child found by id like the others, not the root. inflate creates the
 * tree, and bind checks each child in order, throwing a NullPointerException that names the first
 * absent id, so the private constructor receives only non-null views.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.MatchFloatTab;

public final class MatchIntegralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectedType;

  @NonNull
  public final MatchFloatTab matchFloatTab;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvIntegral;

  /**
   * A child of the root, found by id; the root itself is the RelativeLayout returned by getRoot.
   */
  @NonNull
  public final SmartRefreshLayout smartMatchIntegralLayout;

  private MatchIntegralBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelectedType,
      @NonNull MatchFloatTab matchFloatTab, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvIntegral, @NonNull SmartRefreshLayout smartMatchIntegralLayout) {
    this.rootView = rootView;
    this.btnSelectedType = btnSelectedType;
    this.matchFloatTab = matchFloatTab;
    this.placeholder = placeholder;
    this.rvIntegral = rvIntegral;
    this.smartMatchIntegralLayout = smartMatchIntegralLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching, when requested, happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.k_bi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchIntegralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnSelectedType;
      Button btnSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedType == null) {
        break missingId;
      }

      id = R.id.matchFloatTab;
      // The generic lookup is cast to MatchFloatTab at this assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      MatchFloatTab matchFloatTab = ViewBindings.findChildViewById(rootView, id);
      if (matchFloatTab == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_integral;
      RecyclerView rvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (rvIntegral == null) {
        break missingId;
      }

      id = R.id.smart_match_integral_layout;
      SmartRefreshLayout smartMatchIntegralLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartMatchIntegralLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a root that is not a RelativeLayout would fail.
      return new MatchIntegralBinding((RelativeLayout) rootView, btnSelectedType, matchFloatTab, placeholder,
          rvIntegral, smartMatchIntegralLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
