/*
 * Binds layout k_4a: a RelativeLayout root with a nested RelativeLayout container and three
 * required TextViews. The inflate overloads build the tree and pass it to bind. bind looks up the
 * four ids in field order, returns a holder when all four are found, and otherwise throws naming
 * the first id that is missing.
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

public final class K4aBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is found among the root's descendants, so it is a different RelativeLayout from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvType;

  private K4aBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvTeamName, @NonNull TextView tvTimes, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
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
  public static K4aBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K4aBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching, then adding the view by hand below, makes the root of k_4a the
    // view that is returned; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.k_4a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K4aBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block while id still names the view that was
    // not found; the code after the block runs only on that path.
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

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

      // The root of k_4a must be a RelativeLayout, or this cast throws ClassCastException.
      return new K4aBinding((RelativeLayout) rootView, rlContainer, tvTeamName, tvTimes, tvType);
    }
    // Example: if rl_container and tv_team_name are found but tv_times is not, id equals
    // R.id.tv_times and the message ends with id/tv_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
