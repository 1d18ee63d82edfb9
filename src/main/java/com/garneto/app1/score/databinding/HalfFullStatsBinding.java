/*
 * Binds the layout k_xt, whose root is a LinearLayout, into ten typed view fields plus a nested
 * StartLayoutBinding for the ll_start_layout child. The inflate overloads only create the view
 * tree and hand it to bind. bind resolves each required id in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The constructor is private and only
 * bind calls it, so every field of a returned instance is non-null.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.score.R;

public final class HalfFullStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final ImageView groupLogo2;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupName2;

  @NonNull
  public final ImageView ivTeamLogo;

  /**
   * Holds the binding of the included start layout rather than its root view; that layout's
   * children are reached through this object.
   */
  @NonNull
  public final StartLayoutBinding llStartLayout;

  @NonNull
  public final SelectorView radioHistorySameMatch;

  @NonNull
  public final SelectorView radioHistorySameTeam;

  @NonNull
  public final RecyclerView rvMatchHalfFull;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final Selector viewSwitch;

  private HalfFullStatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupLogo,
      @NonNull ImageView groupLogo2, @NonNull TextView groupName, @NonNull TextView groupName2,
      @NonNull ImageView ivTeamLogo, @NonNull StartLayoutBinding llStartLayout,
      @NonNull SelectorView radioHistorySameMatch, @NonNull SelectorView radioHistorySameTeam,
      @NonNull RecyclerView rvMatchHalfFull, @NonNull TextView tvTeamName,
      @NonNull Selector viewSwitch) {
    this.rootView = rootView;
    this.groupLogo = groupLogo;
    this.groupLogo2 = groupLogo2;
    this.groupName = groupName;
    this.groupName2 = groupName2;
    this.ivTeamLogo = ivTeamLogo;
    this.llStartLayout = llStartLayout;
    this.radioHistorySameMatch = radioHistorySameMatch;
    this.radioHistorySameTeam = radioHistorySameTeam;
    this.rvMatchHalfFull = rvMatchHalfFull;
    this.tvTeamName = tvTeamName;
    this.viewSwitch = viewSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfFullStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfFullStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent, while the
    // addView below decides whether it is attached; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.k_xt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfFullStatsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so after a break the variable names the view that was
    // missing; checks run top to bottom and stop at the first failure.
    missingId: {
      id = R.id.groupLogo;
      ImageView groupLogo = ViewBindings.findChildViewById(rootView, id);
      if (groupLogo == null) {
        break missingId;
      }

      id = R.id.groupLogo2;
      ImageView groupLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (groupLogo2 == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.groupName2;
      TextView groupName2 = ViewBindings.findChildViewById(rootView, id);
      if (groupName2 == null) {
        break missingId;
      }

      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.ll_start_layout;
      // Looked up as a plain View because only its presence is checked here; it is converted to a
      // StartLayoutBinding on the next line.
      View llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises comes ahead of
      // the checks for radio_history_same_match and later ids.
      StartLayoutBinding binding_llStartLayout = StartLayoutBinding.bind(llStartLayout);

      id = R.id.radio_history_same_match;
      SelectorView radioHistorySameMatch = ViewBindings.findChildViewById(rootView, id);
      if (radioHistorySameMatch == null) {
        break missingId;
      }

      id = R.id.radio_history_same_team;
      SelectorView radioHistorySameTeam = ViewBindings.findChildViewById(rootView, id);
      if (radioHistorySameTeam == null) {
        break missingId;
      }

      id = R.id.rv_match_half_full;
      RecyclerView rvMatchHalfFull = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchHalfFull == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.view_switch;
      Selector viewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitch == null) {
        break missingId;
      }

      // The cast assumes the k_xt root is a LinearLayout; a root of another type fails here with
      // ClassCastException, after all ids were found.
      return new HalfFullStatsBinding((LinearLayout) rootView, groupLogo, groupLogo2, groupName, groupName2,
          ivTeamLogo, binding_llStartLayout, radioHistorySameMatch, radioHistorySameTeam,
          rvMatchHalfFull, tvTeamName, viewSwitch);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_team_name
    // is reported by that name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
