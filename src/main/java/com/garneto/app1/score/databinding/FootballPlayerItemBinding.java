/*
 * Gives typed access to a layout whose root is a LinearLayout holding two TextViews, one for a
 * player name and one for a number. Either inflate overload inflates the layout resource and
 * passes the root to bind. bind can also be called directly on a view inflated elsewhere. bind
 * looks up each child by id in a fixed order and only then builds the immutable binding. If a
 * child is missing, bind throws a NullPointerException naming that id, so it never returns a
 * partly filled binding.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.score.R;

public final class FootballPlayerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFootballPlayerName;

  @NonNull
  public final TextView tvFootballPlayerNumber;

  private FootballPlayerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFootballPlayerName,
      @NonNull TextView tvFootballPlayerNumber) {
    this.rootView = rootView;
    this.tvFootballPlayerName = tvFootballPlayerName;
    this.tvFootballPlayerNumber = tvFootballPlayerNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootballPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no parent to resolve its layout parameters
    // against, so callers that need those parameters should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootballPlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so it can supply matching layout params, but attachToRoot stays false
    // and attaching is done separately. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.k_4h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootballPlayerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_football_player_name;
      TextView tvFootballPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_football_player_number;
      TextView tvFootballPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballPlayerNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FootballPlayerItemBinding((LinearLayout) rootView, tvFootballPlayerName, tvFootballPlayerNumber);
    }
    // id is assigned before every lookup, so at this point it holds the id that failed;
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
