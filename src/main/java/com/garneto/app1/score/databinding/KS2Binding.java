/*
 * Binds layout k_s2, whose root must be a RelativeLayout, to four LinearLayout children and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which finds each child by id in the
 * alphabetical order of the fields. It throws a NullPointerException naming the first missing id.
 * Only after all five are found is the root cast and the binding built.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.score.R;

public final class KS2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so the view under fl_schedule_round_container must be a LinearLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flScheduleRoundContainer;

  @NonNull
  public final LinearLayout llAvg;

  @NonNull
  public final LinearLayout llContains;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final SmartRefreshLayout srlMatchLibRefreshLayout;

  private KS2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flScheduleRoundContainer, @NonNull LinearLayout llAvg,
      @NonNull LinearLayout llContains, @NonNull LinearLayout llTabs,
      @NonNull SmartRefreshLayout srlMatchLibRefreshLayout) {
    this.rootView = rootView;
    this.flScheduleRoundContainer = flScheduleRoundContainer;
    this.llAvg = llAvg;
    this.llContains = llContains;
    this.llTabs = llTabs;
    this.srlMatchLibRefreshLayout = srlMatchLibRefreshLayout;
  }

  /**
   * Returns the RelativeLayout type, so callers need no cast to use the root as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KS2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KS2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflating so that bind receives the layout's root;
    // passing true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.k_s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KS2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five checks run fl_schedule_round_container, ll_avg, ll_contains, ll_tabs,
    // srl_match_lib_refresh_layout; if ll_avg and ll_tabs are both missing, the message names
    // ll_avg.
    missingId: {
      id = R.id.fl_schedule_round_container;
      LinearLayout flScheduleRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScheduleRoundContainer == null) {
        break missingId;
      }

      id = R.id.ll_avg;
      LinearLayout llAvg = ViewBindings.findChildViewById(rootView, id);
      if (llAvg == null) {
        break missingId;
      }

      id = R.id.ll_contains;
      LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.srl_match_lib_refresh_layout;
      SmartRefreshLayout srlMatchLibRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlMatchLibRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout is the last step, so a root of another class fails here
      // only after all five children are found.
      return new KS2Binding((RelativeLayout) rootView, flScheduleRoundContainer, llAvg, llContains,
          llTabs, srlMatchLibRefreshLayout);
    }
    // id is the value set just before the break, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
