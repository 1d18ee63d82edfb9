/*
 * Binds the layout k_xx, whose root is a RelativeLayout, to an ImageView, a TextView, a
 * SelectorView, a Selector and a nested StartLayoutBinding for ll_start_layout. inflate creates
 * the view tree and hands it to bind. bind resolves the ids in a fixed order and throws
 * NullPointerException naming the first absent one, so only a fully resolved tree yields an
 * instance.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.common.widget.SelectorView;
import com.garneto.app1.score.R;

public final class TeamSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  /**
   * Binding of the included start layout, not the raw view; its children are reached through this
   * object.
   */
  @NonNull
  public final StartLayoutBinding llStartLayout;

  @NonNull
  public final SelectorView selectorSameTeam;

  @NonNull
  public final Selector switchNum;

  @NonNull
  public final TextView tvTeamName;

  private TeamSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTeamLogo,
      @NonNull StartLayoutBinding llStartLayout, @NonNull SelectorView selectorSameTeam,
      @NonNull Selector switchNum, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.llStartLayout = llStartLayout;
    this.selectorSameTeam = selectorSameTeam;
    this.switchNum = switchNum;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent; the inflater itself never attaches, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.k_xx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the exception after the block names the view that
    // caused the break; checks run in the order iv_team_logo, ll_start_layout, selector_same_team,
    // switch_num, tv_team_name.
    missingId: {
      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.ll_start_layout;
      View llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }
      // Converted right away, so any failure from the nested bind happens before the selector
      // lookups.
      StartLayoutBinding binding_llStartLayout = StartLayoutBinding.bind(llStartLayout);

      id = R.id.selector_same_team;
      SelectorView selectorSameTeam = ViewBindings.findChildViewById(rootView, id);
      if (selectorSameTeam == null) {
        break missingId;
      }

      id = R.id.switch_num;
      Selector switchNum = ViewBindings.findChildViewById(rootView, id);
      if (switchNum == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast requires the k_xx root to be a RelativeLayout, which matches getRoot's return
      // type.
      return new TeamSelectorBinding((RelativeLayout) rootView, ivTeamLogo, binding_llStartLayout,
          selectorSameTeam, switchNum, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
