/*
 * Binds a RelativeLayout item with three TextViews for a team name, a times value and a type
 * label. Either inflate overload inflates the layout resource and hands its root to bind. bind
 * finds the children in the order team name, times, type. It returns a binding only after all
 * three are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class TeamTimesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvType;

  private TeamTimesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTeamName,
      @NonNull TextView tvTimes, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvTeamName = tvTeamName;
    this.tvTimes = tvTimes;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamTimesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamTimesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout params, and
    // attaching then happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.k_4f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamTimesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so breaking out of the block carries the failing id to
    // the error message.
    missingId: {
      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws a
      // ClassCastException after all three children were found.
      return new TeamTimesItemBinding((RelativeLayout) rootView, tvTeamName, tvTimes, tvType);
    }
    // If tv_times and tv_type are both missing, tv_times is checked first, so it is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
