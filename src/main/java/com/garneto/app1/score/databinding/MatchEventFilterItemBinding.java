/*
 * Binds layout R.layout.k_fl, a RelativeLayout row with a selection image, a league name and a
 * league number. The inflate overloads inflate the layout and pass the root to bind, which looks
 * up the three children in a fixed order. An instance exists only when all three are present;
 * otherwise bind throws a NullPointerException naming the first missing id.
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

import com.garneto.app1.score.R;

public final class MatchEventFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatchEventFilterSelect;

  @NonNull
  public final TextView tvMatchEventFilterLeagueName;

  @NonNull
  public final TextView tvMatchEventFilterLeagueNumber;

  /**
   * Private, so construction goes through bind and each view reference is already non-null.
   */
  private MatchEventFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMatchEventFilterSelect,
      @NonNull TextView tvMatchEventFilterLeagueName,
      @NonNull TextView tvMatchEventFilterLeagueNumber) {
    this.rootView = rootView;
    this.ivMatchEventFilterSelect = ivMatchEventFilterSelect;
    this.tvMatchEventFilterLeagueName = tvMatchEventFilterLeagueName;
    this.tvMatchEventFilterLeagueNumber = tvMatchEventFilterLeagueNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root receives no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEventFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params at this point; if attachToParent is true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.k_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEventFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run image, name, number; if the name and number are both missing, the error names
    // only the name because the block exits at the first null.
    missingId: {
      id = R.id.ivMatchEventFilterSelect;
      ImageView ivMatchEventFilterSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchEventFilterSelect == null) {
        break missingId;
      }

      id = R.id.tvMatchEventFilterLeagueName;
      TextView tvMatchEventFilterLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchEventFilterLeagueName == null) {
        break missingId;
      }

      id = R.id.tvMatchEventFilterLeagueNumber;
      TextView tvMatchEventFilterLeagueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchEventFilterLeagueNumber == null) {
        break missingId;
      }

      // bind requires the layout root to be a RelativeLayout, the type getRoot returns; any other
      // root class makes this cast throw.
      return new MatchEventFilterItemBinding((RelativeLayout) rootView, ivMatchEventFilterSelect,
          tvMatchEventFilterLeagueName, tvMatchEventFilterLeagueNumber);
    }
    // The id is turned into its full resource name so the message identifies which child of the
    // layout could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
