/*
 * Binds layout k_qi, a LinearLayout whose row shows an image, a MultTextView and a team-name
 * TextView. inflate builds the layout and hands its root to bind, which finds the three children
 * by id and throws if any is absent, so the public fields are always set.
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

import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.score.R;

public final class TeamNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamName;

  @NonNull
  public final MultTextView multTv01;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private, so instances are created only by bind after all three views have been found.
   */
  private TeamNameItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamName,
      @NonNull MultTextView multTv01, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamName = ivTeamName;
    this.multTv01 = multTv01;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment stays false so that bind gets the layout root rather than the parent; a requested
    // attach is performed separately below.
    View root = inflater.inflate(R.layout.k_qi, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamNameItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_team_name;
      ImageView ivTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamName == null) {
        break missingId;
      }

      id = R.id.mult_tv_01;
      MultTextView multTv01 = ViewBindings.findChildViewById(rootView, id);
      if (multTv01 == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException.
      return new TeamNameItemBinding((LinearLayout) rootView, ivTeamName, multTv01, tvTeamName);
    }
    // id identifies the failed lookup; for example, a missing mult_tv_01 is reported even if
    // tv_team_name exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
