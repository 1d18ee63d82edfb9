/*
 * Binds a RelativeLayout-rooted layout holding a FrameLayout, a LinearLayout, a MatchFloatTab, a
 * NestedScrollView, a PlaceholderView and a SmartRefreshLayout, all required. bind resolves each
 * under the root in turn and constructs the binding only after all six are found. The inflate
 * overloads are thin paths that inflate the layout first. Once built, the fields never change, so
 * a binding stays tied to the views of the one root it was made from.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.widget.MatchFloatTab;

public final class IntegralPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIntegralContainer;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final MatchFloatTab matchFloatTabIntegral;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout srlIntegralRefreshLayout;

  /**
   * Takes views already resolved by bind. It does no checks of its own and relies on bind to have
   * rejected nulls.
   */
  private IntegralPageBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flIntegralContainer,
      @NonNull LinearLayout llTabContainer, @NonNull MatchFloatTab matchFloatTabIntegral,
      @NonNull NestedScrollView nestedScrollView, @NonNull PlaceholderView placeholder,
      @NonNull SmartRefreshLayout srlIntegralRefreshLayout) {
    this.rootView = rootView;
    this.flIntegralContainer = flIntegralContainer;
    this.llTabContainer = llTabContainer;
    this.matchFloatTabIntegral = matchFloatTabIntegral;
    this.nestedScrollView = nestedScrollView;
    this.placeholder = placeholder;
    this.srlIntegralRefreshLayout = srlIntegralRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than View, so callers get layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static IntegralPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for layout params only. Attaching is left to the branch below, so it
    // happens once and only on request.
    View root = inflater.inflate(R.layout.k_dy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.fl_integral_container;
      FrameLayout flIntegralContainer = ViewBindings.findChildViewById(rootView, id);
      if (flIntegralContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.matchFloatTabIntegral;
      MatchFloatTab matchFloatTabIntegral = ViewBindings.findChildViewById(rootView, id);
      if (matchFloatTabIntegral == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Example: with the first four found and no PlaceholderView, id is R.id.placeholder at the
      // break, and the exception message ends with that id's resource name.
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.srl_integral_refresh_layout;
      SmartRefreshLayout srlIntegralRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlIntegralRefreshLayout == null) {
        break missingId;
      }

      // The root is cast here, after the lookups. A root of the wrong type with all children
      // present therefore fails with ClassCastException instead of the missing-view error.
      return new IntegralPageBinding((RelativeLayout) rootView, flIntegralContainer, llTabContainer,
          matchFloatTabIntegral, nestedScrollView, placeholder, srlIntegralRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
