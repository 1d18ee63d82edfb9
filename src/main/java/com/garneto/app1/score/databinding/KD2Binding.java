/*
 * Turns the k_d2 layout into an object that holds typed references to its views. inflate builds
 * the view tree and hands it to bind. bind looks up eight child views by id and passes them, with
 * the root, to the private constructor. bind also accepts a tree inflated elsewhere, as long as
 * its root is a FrameLayout and all eight ids exist beneath it. An instance only holds final
 * references, and instances share no state.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.score.R;

public final class KD2Binding implements ViewBinding {
  /**
   * Same object that bind received; getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and non-null, because bind only constructs the binding after
   * each of its lookups has found a view.
   */
  @NonNull
  public final FrameLayout flScheduleRoundContainer;

  @NonNull
  public final TextView ivScheduleLastRound;

  @NonNull
  public final TextView ivScheduleNextRound;

  @NonNull
  public final LinearLayout llScheduleRoundSelect;

  @NonNull
  public final PlaceholderView pvMatchLibPlaceholder;

  @NonNull
  public final RecyclerView rcvMatchLibContainer;

  @NonNull
  public final SmartRefreshLayout srlMatchLibRefreshLayout;

  @NonNull
  public final TextView tvScheduleRoundName;

  /**
   * Private, so bind is the only way to get an instance. It stores the references without checking
   * them itself.
   */
  private KD2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flScheduleRoundContainer,
      @NonNull TextView ivScheduleLastRound, @NonNull TextView ivScheduleNextRound,
      @NonNull LinearLayout llScheduleRoundSelect, @NonNull PlaceholderView pvMatchLibPlaceholder,
      @NonNull RecyclerView rcvMatchLibContainer, @NonNull SmartRefreshLayout srlMatchLibRefreshLayout,
      @NonNull TextView tvScheduleRoundName) {
    this.rootView = rootView;
    this.flScheduleRoundContainer = flScheduleRoundContainer;
    this.ivScheduleLastRound = ivScheduleLastRound;
    this.ivScheduleNextRound = ivScheduleNextRound;
    this.llScheduleRoundSelect = llScheduleRoundSelect;
    this.pvMatchLibPlaceholder = pvMatchLibPlaceholder;
    this.rcvMatchLibContainer = rcvMatchLibContainer;
    this.srlMatchLibRefreshLayout = srlMatchLibRefreshLayout;
    this.tvScheduleRoundName = tvScheduleRoundName;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static KD2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KD2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to the inflater only to supply layout params, because attachToParent is
    // always false here. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.k_d2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KD2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    // Ids are checked in alphabetical order. If both iv_schedule_next_round and
    // tv_schedule_round_name are absent, only iv_schedule_next_round is reported.
    missingId: {
      id = R.id.fl_schedule_round_container;
      FrameLayout flScheduleRoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (flScheduleRoundContainer == null) {
        break missingId;
      }

      id = R.id.iv_schedule_last_round;
      TextView ivScheduleLastRound = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleLastRound == null) {
        break missingId;
      }

      id = R.id.iv_schedule_next_round;
      TextView ivScheduleNextRound = ViewBindings.findChildViewById(rootView, id);
      if (ivScheduleNextRound == null) {
        break missingId;
      }

      id = R.id.ll_schedule_round_select;
      LinearLayout llScheduleRoundSelect = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleRoundSelect == null) {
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

      id = R.id.tv_schedule_round_name;
      TextView tvScheduleRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleRoundName == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new KD2Binding((FrameLayout) rootView, flScheduleRoundContainer, ivScheduleLastRound,
          ivScheduleNextRound, llScheduleRoundSelect, pvMatchLibPlaceholder, rcvMatchLibContainer,
          srlMatchLibRefreshLayout, tvScheduleRoundName);
    }
    // id still holds the constant of the failed lookup, because each break leaves the block right
    // after id was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
