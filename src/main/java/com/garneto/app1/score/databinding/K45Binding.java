/*
 * Gives typed access to layout k_45: a LinearLayout root holding two FlexboxLayout containers, a
 * nested LinearLayout and three TextViews. The inflate overloads build the tree and pass it to
 * bind. bind checks all six ids in field order and returns a holder only when every one is found;
 * otherwise it throws with the name of the first missing id. The holder's fields are final and
 * keep the looked-up views for as long as it lives.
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

import com.google.android.flexbox.FlexboxLayout;
import com.garneto.app1.score.R;

public final class K45Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id in k_45 must be a FlexboxLayout or a subclass, from the Google flexbox
   * library, for the typed lookup to succeed.
   */
  @NonNull
  public final FlexboxLayout layoutFootballPlayerPerformance;

  @NonNull
  public final FlexboxLayout layoutFootballPlayerUpDown;

  /**
   * This view is found among the root's descendants, so it is a different LinearLayout from
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutItemStatistics;

  @NonNull
  public final TextView tvFootballPlayerName;

  @NonNull
  public final TextView tvFootballPlayerNumber;

  @NonNull
  public final TextView tvFootballPlayerPosition;

  private K45Binding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout layoutFootballPlayerPerformance,
      @NonNull FlexboxLayout layoutFootballPlayerUpDown,
      @NonNull LinearLayout layoutItemStatistics, @NonNull TextView tvFootballPlayerName,
      @NonNull TextView tvFootballPlayerNumber, @NonNull TextView tvFootballPlayerPosition) {
    this.rootView = rootView;
    this.layoutFootballPlayerPerformance = layoutFootballPlayerPerformance;
    this.layoutFootballPlayerUpDown = layoutFootballPlayerUpDown;
    this.layoutItemStatistics = layoutItemStatistics;
    this.tvFootballPlayerName = tvFootballPlayerName;
    this.tvFootballPlayerNumber = tvFootballPlayerNumber;
    this.tvFootballPlayerPosition = tvFootballPlayerPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static K45Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static K45Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent set to false, then adding the view by hand below, keeps the
    // returned root equal to the layout's root rather than parent.
    View root = inflater.inflate(R.layout.k_45, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static K45Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id set to that view's id; only a full
    // set of hits reaches the return inside the block.
    missingId: {
      id = R.id.layout_football_player_performance;
      // findChildViewById searches only the root's descendants and returns null when none has the
      // id; its generic result is cast to the variable's type, so a view of another class fails
      // with ClassCastException instead of returning null.
      FlexboxLayout layoutFootballPlayerPerformance = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootballPlayerPerformance == null) {
        break missingId;
      }

      id = R.id.layout_football_player_up_down;
      FlexboxLayout layoutFootballPlayerUpDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutFootballPlayerUpDown == null) {
        break missingId;
      }

      id = R.id.layout_item_statistics;
      LinearLayout layoutItemStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemStatistics == null) {
        break missingId;
      }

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

      id = R.id.tv_football_player_position;
      TextView tvFootballPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvFootballPlayerPosition == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new K45Binding((LinearLayout) rootView, layoutFootballPlayerPerformance,
          layoutFootballPlayerUpDown, layoutItemStatistics, tvFootballPlayerName,
          tvFootballPlayerNumber, tvFootballPlayerPosition);
    }
    // Example: with tv_football_player_name absent, id holds R.id.tv_football_player_name and the
    // message ends with id/tv_football_player_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
