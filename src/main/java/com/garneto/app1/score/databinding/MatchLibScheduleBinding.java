/*
 * Binds one layout whose root is a FrameLayout and exposes nine of its children as typed public
 * fields: three buttons, three LinearLayouts, a PlaceholderView, a RecyclerView and a
 * SmartRefreshLayout. Either inflate overload inflates the layout resource and passes the root to
 * bind; only the three-argument form can add it to a parent. bind checks the ids one after another
 * and builds the holder only once all nine are found. Otherwise it throws with the first missing
 * id, so the rest of the screen code can use every field without null checks.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class MatchLibScheduleBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the FrameLayout type comes from the cast at the end of
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnAwayPlace;

  @NonNull
  public final Button btnHostPlace;

  /**
   * Declared and looked up as a LinearLayout, whatever its id prefix suggests; reading it as
   * another layout type needs a cast that matches the layout file.
   */
  @NonNull
  public final LinearLayout flScheduleRoundContainer;

  @NonNull
  public final LinearLayout linerZhuge;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final PlaceholderView pvMatchLibPlaceholder;

  @NonNull
  public final RecyclerView rcvMatchLibContainer;

  /**
   * The refresh container type comes from the SmartRefreshLayout library, so bind fails with
   * ClassCastException rather than a missing-view error if the layout puts another view type under
   * this id.
   */
  @NonNull
  public final SmartRefreshLayout srlMatchLibRefreshLayout;

  private MatchLibScheduleBinding(@NonNull FrameLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnAwayPlace, @NonNull Button btnHostPlace,
      @NonNull LinearLayout flScheduleRoundContainer, @NonNull LinearLayout linerZhuge,
      @NonNull LinearLayout llTabs, @NonNull PlaceholderView pvMatchLibPlaceholder,
      @NonNull RecyclerView rcvMatchLibContainer,
      @NonNull SmartRefreshLayout srlMatchLibRefreshLayout) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnAwayPlace = btnAwayPlace;
    this.btnHostPlace = btnHostPlace;
    this.flScheduleRoundContainer = flScheduleRoundContainer;
    this.linerZhuge = linerZhuge;
    this.llTabs = llTabs;
    this.pvMatchLibPlaceholder = pvMatchLibPlaceholder;
    this.rcvMatchLibContainer = rcvMatchLibContainer;
    this.srlMatchLibRefreshLayout = srlMatchLibRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchLibScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root is not in any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchLibScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and calling addView by hand keeps root pointing at the inflated view;
    // inflating with attach true would hand back the parent instead, and bind would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.k_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchLibScheduleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Nine lookups run in the order written; if several ids are absent, only the earliest in
      // this sequence is reported.
      id = R.id.btn_all;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_away_place;
      Button btnAwayPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnAwayPlace == null) {
        break missingId;
      }

      id = R.id.btn_host_place;
      Button btnHostPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnHostPlace == null) {
        break missingId;
      }

      id = R.id.fl_schedule_round_container;
      LinearLayout flScheduleRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScheduleRoundContainer == null) {
        break missingId;
      }

      id = R.id.liner_zhuge;
      LinearLayout linerZhuge = ViewBindings.findChildViewById(rootView, id);
      if (linerZhuge == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.pv_match_lib_placeholder;
      PlaceholderView pvMatchLibPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pvMatchLibPlaceholder == null) {
        break missingId;
      }

      id = R.id.rcv_match_lib_container;
      RecyclerView rcvMatchLibContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcvMatchLibContainer == null) {
        break missingId;
      }

      id = R.id.srl_match_lib_refresh_layout;
      SmartRefreshLayout srlMatchLibRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlMatchLibRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; each child reference passed here has
      // already been checked as non-null.
      return new MatchLibScheduleBinding((FrameLayout) rootView, btnAll, btnAwayPlace, btnHostPlace,
          flScheduleRoundContainer, linerZhuge, llTabs, pvMatchLibPlaceholder, rcvMatchLibContainer,
          srlMatchLibRefreshLayout);
    }
    // Only a break from the labeled block gets here. id holds the failing lookup, and its resource
    // name goes into the message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
