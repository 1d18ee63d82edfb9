/*
 * Binds layout k_ql using the same three ids and view types as TeamNameItemBinding: iv_team_name,
 * mult_tv_01 and tv_team_name under a LinearLayout root. inflate inflates the layout and hands its
 * root to bind, which looks up each child and builds the object only when all three exist.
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

public final class TeamNameRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeamName;

  @NonNull
  public final MultTextView multTv01;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Private, so every instance has passed bind's null checks for all three children.
   */
  private TeamNameRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTeamName,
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
  public static TeamNameRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamNameRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to supply LayoutParams; attaching here would make inflate return
    // the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.k_ql, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamNameRowBinding bind(@NonNull View rootView) {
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

      // The cast is reached only after all three lookups succeed and throws ClassCastException if
      // the root is not a LinearLayout.
      return new TeamNameRowBinding((LinearLayout) rootView, ivTeamName, multTv01, tvTeamName);
    }
    // The message names the first id that could not be found, e.g. iv_team_name if that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
