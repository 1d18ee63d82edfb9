/*
 * Exposes five named children of the R.layout.k_ba layout, which has a RelativeLayout root: a
 * Button, a MatchFloatTab, a PlaceholderView, a RecyclerView and a SmartRefreshLayout. Creation
 * always ends in bind, either after inflate builds the tree or on a tree supplied by the caller.
 * bind returns only a fully populated object.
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

public final class KBaBinding implements ViewBinding {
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

  @NonNull
  public final SmartRefreshLayout smartMatchIntegralLayout;

  private KBaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelectedType,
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
  public static KBaBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-based layout params; the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KBaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches through the inflater, so root is always the layout's top-level
    // view, which bind expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.k_ba, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KBaBinding bind(@NonNull View rootView) {
    // Breaking out of the block means the view with the current id was not found.
    int id;
    // Checks run from btnSelectedType to smart_match_integral_layout. A view found with the right
    // id but a different class fails at its cast with ClassCastException, not with the
    // missing-view error.
    missingId: {
      id = R.id.btnSelectedType;
      Button btnSelectedType = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedType == null) {
        break missingId;
      }

      id = R.id.matchFloatTab;
      MatchFloatTab matchFloatTab = (MatchFloatTab) ViewBindings.findChildViewById(rootView, id);
      if (matchFloatTab == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = (PlaceholderView) ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_integral;
      RecyclerView rvIntegral = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIntegral == null) {
        break missingId;
      }

      id = R.id.smart_match_integral_layout;
      SmartRefreshLayout smartMatchIntegralLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartMatchIntegralLayout == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast requires a RelativeLayout.
      return new KBaBinding((RelativeLayout) rootView, btnSelectedType, matchFloatTab, placeholder,
          rvIntegral, smartMatchIntegralLayout);
    }
    // If, say, only rv_integral is absent, id still holds R.id.rv_integral here and its resource
    // name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
