/*
 * Binds a layout with a LinearLayout root holding views named for a host and a guest team, each a
 * logo ImageView and a name TextView, around a divider View. Both inflate overloads funnel into
 * bind, which looks up the five children in a fixed order, guest logo first, and throws naming the
 * first one absent. A successful result keeps final references to all of them and to the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class TeamVersusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuestTeamLogo;

  @NonNull
  public final ImageView ivHostTeamLogo;

  @NonNull
  public final TextView tvGuestTeamName;

  @NonNull
  public final TextView tvHostTeamName;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private TeamVersusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuestTeamLogo,
      @NonNull ImageView ivHostTeamLogo, @NonNull TextView tvGuestTeamName,
      @NonNull TextView tvHostTeamName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivGuestTeamLogo = ivGuestTeamLogo;
    this.ivHostTeamLogo = ivHostTeamLogo;
    this.tvGuestTeamName = tvGuestTeamName;
    this.tvHostTeamName = tvHostTeamName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamVersusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamVersusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach true would return the parent rather than the new root, so attachment
    // is left to the addView below and bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.k_bq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamVersusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_guest_team_logo;
      ImageView ivGuestTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestTeamLogo == null) {
        break missingId;
      }

      id = R.id.iv_host_team_logo;
      ImageView ivHostTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHostTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_guest_team_name;
      TextView tvGuestTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestTeamName == null) {
        break missingId;
      }

      id = R.id.tv_host_team_name;
      TextView tvHostTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTeamName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // View needs no narrower type, so this check fails only when no descendant has the id.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed; another root type
      // throws ClassCastException here.
      return new TeamVersusBinding((LinearLayout) rootView, ivGuestTeamLogo, ivHostTeamLogo, tvGuestTeamName,
          tvHostTeamName, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
